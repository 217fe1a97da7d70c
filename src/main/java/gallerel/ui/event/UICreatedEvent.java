package gallerel.ui.event;

import java.util.EventObject;

/**
 * This class is an event used to indicate that the user
 * interface has been created.
 * 
 *
 */
public class UICreatedEvent extends EventObject {

	private static final long serialVersionUID = 7281979648873753943L;

	/**
	 * Carries only its source; nothing else describes the created interface.
	 */
	public UICreatedEvent(Object source) {
    	super(source);
    }

}
