package gallerel.ui.listener;

import gallerel.ui.event.SurveyOpenedEvent;

import java.util.EventListener;

/**
 * Listener used to inform when an existing survey has been
 * opened.
 * 
 *
 */
public interface SurveyOpenedListener extends EventListener {
    /**
     * The survey id is whatever the sender set, and zero if it set none.
     */
    public void surveyOpened(SurveyOpenedEvent event);
}
