package gallerel.ui.listener;

import gallerel.ui.event.SurveyFinishedEvent;

import java.util.EventListener;

/**
 * Listener used to indicate that a survey is finished.
 * 
 *
 */
public interface SurveyFinishedListener extends EventListener {
    /**
     * The event holds only its source, so implementations must look up the finished survey
     * elsewhere.
     */
    public void surveyFinished(SurveyFinishedEvent event);
}
