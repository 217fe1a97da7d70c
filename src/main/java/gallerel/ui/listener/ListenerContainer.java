/*
 * Shares one input-method example listener, which stays null until init runs.
 */
package gallerel.ui.listener;

public class ListenerContainer {

	public static InputMethodExampleListener inputMethodExampleListener;
	
	public static void init() {
		inputMethodExampleListener = new InputMethodExampleListener();
	}
}
