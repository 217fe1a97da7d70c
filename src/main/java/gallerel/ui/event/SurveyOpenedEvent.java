package gallerel.ui.event;

import java.util.EventObject;

/**
 * This class is an event used to indicate that an existing
 * survey has been opened.
 * 
 *
 */
public class SurveyOpenedEvent extends EventObject {

	private static final long serialVersionUID = -9066166735899215504L;
	/**
	 * Stays zero until setSurveyId is called, because the constructor does not set it.
	 */
	private long surveyId;

    public SurveyOpenedEvent(Object source) {
    	super(source);
    }

	public long getSurveyId() {
		return surveyId;
	}

	public void setSurveyId(long surveyId) {
		this.surveyId = surveyId;
	}
	
}
