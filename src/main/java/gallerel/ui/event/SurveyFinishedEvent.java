package gallerel.ui.event;

import java.util.EventObject;

/**
 * This class is an event used to signal that a survey
 * has been finished.
 * 
 *
 */
public class SurveyFinishedEvent extends EventObject {

	private static final long serialVersionUID = 1913524347796030298L;

	/**
	 * Carries only its source; listeners get no further details about the finished survey.
	 */
	public SurveyFinishedEvent(Object source) {
    	super(source);
    }

}
