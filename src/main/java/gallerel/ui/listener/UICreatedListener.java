package gallerel.ui.listener;

import gallerel.ui.event.UICreatedEvent;

import java.util.EventListener;

/**
 * Listener used to indicate that the user
 * interface has been created.
 * 
 *
 */
public interface UICreatedListener extends EventListener {
    /**
     * The event holds only its source; no interface details come with it.
     */
    public  void uiCreated(UICreatedEvent event);
}
