/*
 * Shows the given WaitDialog from its own thread when run.
 */
package gallerel.ui.thread;

import gallerel.ui.dialog.WaitDialog;

public class WaitThread extends Thread {

	private WaitDialog dialog;

	public WaitThread(WaitDialog dialog) {
		this.dialog = dialog;
	}

	public void run() {
		dialog.setVisible(true);
	}

}
