package gallerel.logic;

import argos.annotation.Description;
import argos.annotation.Impact;
import argos.naming.NamingService;

import gallerel.logic.xml.XMLHandler;
import gallerel.logic.xml.generated.result.Answer;
import gallerel.logic.xml.generated.result.Info;
import gallerel.logic.xml.generated.result.Result;
import gallerel.ui.event.SurveyFinishedEvent;
import gallerel.ui.listener.SurveyFinishedListener;

import solrevia.DBComponent;
import solrevia.exception.SurveyNotFoundException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.event.EventListenerList;

/**
 * The component the esmMobile client talks to: it hands out the XML of a survey by id and takes
 * the result documents the participants send back.
 */
@Description("Component the esmMobile client fetches surveys from and sends its results to")
public class GalleRelWS {

	public static final Logger logger = Logger.getLogger(GalleRelWS.class.getName());

	private EventListenerList surveyFinishedListeners = new EventListenerList();

	public void addSurveyFinishedListener(SurveyFinishedListener sfl) {
		surveyFinishedListeners.add(SurveyFinishedListener.class, sfl);
	}

	@Impact(0)
	@Description("Get the XML of the survey with the given id")
	public String getSurveyXML(long surveyId) throws SurveyNotFoundException {
		return new String(getDBComponent().getSurveyXML(surveyId), StandardCharsets.UTF_8);
	}

	/**
	 * Stores every answer of a result document for its sender, then counts the survey's waiting
	 * results down by one. At zero the survey is finished and the listeners are told.
	 *
	 * @return false if the document could not be read
	 */
	@Impact(1)
	@Description("Store the result document a participant sends back")
	public synchronized boolean sendResult(String resultXML) throws SurveyNotFoundException {
		Result result = XMLHandler.getInstance().interpretResult(resultXML.getBytes(StandardCharsets.UTF_8));
		if (result == null) {
			return false;
		}

		DBComponent dbComponent = getDBComponent();
		long surveyId = result.getSurveyId();
		for (Info info : result.getInfo()) {
			List<String> answers = new ArrayList<String>();
			for (Answer answer : info.getAnswer()) {
				answers.add(answer.getAnswer());
			}
			dbComponent.storeResult(surveyId, info.getGroupName(), info.getStartDate().toGregorianCalendar().getTime(),
					info.getElementName(), answers, result.getSender(), info.getTime(), info.getStatus());
		}
		logger.info("Stored " + result.getInfo().size() + " results from participant " + result.getSender()
				+ " for survey " + surveyId);

		// Setting the count to zero makes DBComponent mark the survey FINISHED.
		int waitingResults = dbComponent.getWaitingResultsFrom(surveyId) - 1;
		dbComponent.setWaitingResultsFrom(waitingResults, surveyId);
		if (waitingResults == 0) {
			SurveyFinishedEvent event = new SurveyFinishedEvent(this);
			for (SurveyFinishedListener sfl : surveyFinishedListeners.getListeners(SurveyFinishedListener.class)) {
				sfl.surveyFinished(event);
			}
		}
		return true;
	}

	private DBComponent getDBComponent() {
		return (DBComponent) NamingService.getInstance().getComponentByName("DBComponent");
	}
}
