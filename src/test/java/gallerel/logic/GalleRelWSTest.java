/*
 * Builds the state a distribution leaves, a survey with stored XML, two participants linked by
 * phone and two results awaited, then plays the phone against GalleRelWS. Each accepted sendResult
 * stores the result under its sender and lowers the awaited count, and the listener registered on
 * the service records the finished event. The static result method builds those documents by JAXB
 * marshalling and can be called from other tests.
 */
package gallerel.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gallerel.logic.xml.generated.result.Answer;
import gallerel.logic.xml.generated.result.Info;
import gallerel.logic.xml.generated.result.Result;
import gallerel.ui.UITestSupport;
import gallerel.ui.event.SurveyFinishedEvent;
import gallerel.ui.listener.SurveyFinishedListener;

import solrevia.DBComponent;
import solrevia.hibernate.tables.Participant;
import solrevia.hibernate.tables.Survey;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.datatype.DatatypeFactory;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A distributed survey fetched by the phone and its results received, down to FINISHED.
 */
public class GalleRelWSTest {

	private static DBComponent db;

	@BeforeClass
	public static void registerDatabase() throws Exception {
		db = UITestSupport.registerDatabase();
	}

	@Test
	public void resultsAreStoredAndTheSurveyFinishes() throws Exception {
		long surveyId = db.addSurvey("Mood", "Ann", DBComponent.SurveyStatus.NOT_DISTRIBUTED.toString());
		String xml = "<Survey xmlns=\"http://ablab03.cs.uit.no/gallerel\" id=\"" + surveyId + "\"/>";
		// Stored as UTF-8 bytes; getSurveyXML must give back the same text.
		db.storeSurveyXML(surveyId, xml.getBytes("UTF-8"));
		// Derived from the clock so each run uses fresh phone numbers; phone + 1 is the second
		// participant's.
		int phone = (int) (System.nanoTime() % 90000000) + 10000000;
		long ann = db.addParticipant("Ann", "A", "F", "", phone, 30);
		long bob = db.addParticipant("Bob", "B", "M", "", phone + 1, 40);
		db.addParticipantToSurvey(surveyId, phone);
		db.addParticipantToSurvey(surveyId, phone + 1);
		db.setSurveyDistributed(surveyId, DBComponent.SurveyStatus.DISTRIBUTED.toString());
		// Two results awaited, one per participant.
		db.setWaitingResultsFrom(2, surveyId);

		GalleRelWS ws = new GalleRelWS();
		final List<SurveyFinishedEvent> heard = new ArrayList<SurveyFinishedEvent>();
		ws.addSurveyFinishedListener(new SurveyFinishedListener() {
			public void surveyFinished(SurveyFinishedEvent event) {
				heard.add(event);
			}
		});

		assertEquals(xml, ws.getSurveyXML(surveyId));

		// A document that cannot be read stores nothing and counts nothing.
		assertFalse(ws.sendResult("<Result"));
		// The malformed document returned false and left the count at 2.
		assertEquals(2, db.getWaitingResultsFrom(surveyId));

		// Months count from 0, so 2 is March.
		GregorianCalendar start = new GregorianCalendar(2024, 2, 5, 9, 30, 0);
		assertTrue(ws.sendResult(result(surveyId, ann, start, "ANSWERED", "Good", "Tired")));
		// One result lowers the count from 2 to 1; the survey stays DISTRIBUTED and no event fires
		// yet.
		assertEquals(1, db.getWaitingResultsFrom(surveyId));
		assertEquals("DISTRIBUTED", ((Survey) db.getEntryFromTable(surveyId, "Survey")).getStatus());
		assertTrue(heard.isEmpty());

		assertTrue(ws.sendResult(result(surveyId, bob, start, "TIMEDOUT")));
		// The second result brings the count to 0, which marks the survey FINISHED and fires
		// exactly one event with the service as source.
		assertEquals(0, db.getWaitingResultsFrom(surveyId));
		assertEquals("FINISHED", ((Survey) db.getEntryFromTable(surveyId, "Survey")).getStatus());
		assertEquals(1, heard.size());
		assertEquals(ws, heard.get(0).getSource());

		// Fully qualified because Result here names the generated XML class.
		solrevia.hibernate.tables.Result stored =
			((Participant) db.getEntryFromTable(ann, "Participant")).getParticipantResults().get(0);
		assertEquals("Morning", stored.getGroupName());
		assertEquals("Feel?", stored.getElementName());
		// The start time survives to the millisecond.
		assertEquals(start.getTimeInMillis(), stored.getStartDate().getTime());
		assertEquals(12, stored.getTime());
		assertEquals("ANSWERED", stored.getStatus());
		assertEquals("Good", stored.getResultAnswers().get(0).getAnswer());
		assertEquals("Tired", stored.getResultAnswers().get(1).getAnswer());
		stored = ((Participant) db.getEntryFromTable(bob, "Participant")).getParticipantResults().get(0);
		assertEquals("TIMEDOUT", stored.getStatus());
		// A TIMEDOUT result with no answers is stored with an empty answer list.
		assertTrue(stored.getResultAnswers().isEmpty());
	}

	/**
	 * The result document a phone sends: one answer record from the sender.
	 */
	public static String result(long surveyId, long sender, GregorianCalendar start, String status,
			String... answers) throws Exception {
		// Fills one Info record with the fixed group Morning, element Feel? and time 12, so
		// callers choose only survey, sender, start, status and answers.
		Result result = new Result();
		result.setSurveyId(surveyId);
		result.setSender(sender);
		Info info = new Info();
		info.setGroupName("Morning");
		info.setStartDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(start));
		info.setElementName("Feel?");
		// Added in argument order, which the stored answer list keeps.
		for (String text : Arrays.asList(answers)) {
			Answer answer = new Answer();
			answer.setAnswer(text);
			info.getAnswer().add(answer);
		}
		info.setTime(12);
		info.setStatus(status);
		result.getInfo().add(info);
		StringWriter out = new StringWriter();
		// The marshalled XML string is the document sendResult parses.
		JAXBContext.newInstance(Result.class).createMarshaller().marshal(result, out);
		return out.toString();
	}
}
