/*
 * Exercises DBComponent's configuration, question and measurement lists, survey XML, participant
 * links, results and not-found errors, each through the same database set up once for the class.
 * Each test creates its rows, then reads them back through getAllFromTable or getEntryFromTable
 * and follows their associations, such as survey to participants and results. The result test
 * checks that counting the waiting results down to zero marks a survey FINISHED.
 */
package solrevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import gallerel.ui.UITestSupport;

import solrevia.exception.ParticipantNotFoundException;
import solrevia.exception.SurveyNotFoundException;
import solrevia.hibernate.tables.Configuration;
import solrevia.hibernate.tables.Measurement;
import solrevia.hibernate.tables.Participant;
import solrevia.hibernate.tables.Question;
import solrevia.hibernate.tables.Result;
import solrevia.hibernate.tables.Survey;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * DBComponent against the embedded H2 database in a temporary directory. Other tests may share
 * the database, so each test looks only at the rows it made.
 */
public class DBComponentTest {

	/**
	 * No row has this id, so lookups by it must fail with the not-found exceptions checked below.
	 */
	private static final long MISSING = -1;
	private static DBComponent db;

	@BeforeClass
	public static void useTemporaryDatabase() throws Exception {
		db = UITestSupport.registerDatabase();
	}

	@Test
	public void configurationIsStoredThenChanged() {
		db.addConfiguration("127.0.0.1", "8080");
		db.updateConfiguration("127.0.0.2", "8081");
		// The updated values are expected on the first Configuration row.
		Configuration c = (Configuration) db.getAllFromTable("Configuration").get(0);
		assertEquals("127.0.0.2", c.getArgosIpAddress());
		assertEquals("8081", c.getAxisPortNo());
	}

	@Test
	public void repositoriesAddListAndDelete() {
		// The nanoTime suffix makes the text unique, so find picks this test's rows even if the
		// database holds others.
		String text = "How do you feel? " + System.nanoTime();
		db.addQuestion(text);
		db.addMeasurementMethod(text);
		Question q = (Question) find(db.getAllFromTable("Question"), text);
		Measurement m = (Measurement) find(db.getAllFromTable("Measurement"), text);
		assertNotNull(q.getCreatedDate());

		db.deleteEntryFromTable(q.getId(), "Question");
		db.deleteEntryFromTable(m.getId(), "Measurement");
		assertEquals(null, find(db.getAllFromTable("Question"), text));
		assertEquals(null, find(db.getAllFromTable("Measurement"), text));
	}

	@Test
	public void surveyXmlIsStoredAndReadBackWhole() throws Exception {
		long id = db.addSurvey("Mood", "Ann", DBComponent.SurveyStatus.NOT_DISTRIBUTED.toString());
		// Fixed UTF-8 bytes, so the stored XML can be compared byte for byte.
		byte[] xml = "<survey><info/></survey>".getBytes("UTF-8");
		db.storeSurveyXML(id, xml);
		assertArrayEquals(xml, db.getSurveyXML(id));

		Survey s = (Survey) db.getEntryFromTable(id, "Survey");
		assertEquals("Mood", s.getTitle());
		// The status is stored as the enum constant's toString text.
		assertEquals("NOT_DISTRIBUTED", s.getStatus());
	}

	@Test
	public void resultsAreStoredForLinkedParticipantsAndWaitingCountsDownToFinished()
			throws Exception {
		// nextInt(80000000) gives 0 to 79999999, so the phone is an eight-digit number from
		// 10000000 to 89999999, unlikely to clash with phones from other runs.
		int phone = 10000000 + new Random().nextInt(80000000);
		long surveyId = db.addSurvey("Sleep", "Bo", DBComponent.SurveyStatus.NOT_DISTRIBUTED.toString());
		long pid = db.addParticipant("Eva", "Lind", "F", "", phone, 30);
		db.updateParticipant("Eva", "Berg", "F", 31, pid);
		// Participants are linked to a survey by phone number, not by id.
		db.addParticipantToSurvey(surveyId, phone);
		db.setSurveyDistributed(surveyId, DBComponent.SurveyStatus.DISTRIBUTED.toString());
		// One result is awaited.
		db.setWaitingResultsFrom(1, surveyId);
		int finishedBefore = db.getSurveyFinished();

		db.storeResult(surveyId, "Morning", new Date(), "Slept well?", Arrays.asList("yes", "7"), pid, 12, "ANSWERED");
		// Counting down from 1 to 0 is the step the asserts expect to set FINISHED, a distributed
		// date and one more finished survey.
		db.setWaitingResultsFrom(db.getWaitingResultsFrom(surveyId) - 1, surveyId);

		Survey s = (Survey) db.getEntryFromTable(surveyId, "Survey");
		assertEquals("FINISHED", s.getStatus());
		assertNotNull(s.getDistributedDate());
		assertEquals(finishedBefore + 1, db.getSurveyFinished());
		Participant p = s.getSurveyParticipants().iterator().next();
		assertEquals("Berg", p.getLastName());
		assertEquals(31, p.getAge());
		Result r = s.getSurveyResults().get(0);
		// The same result is reachable from both the survey and the participant.
		assertEquals(Collections.singletonList(r), p.getParticipantResults());
		assertEquals("Slept well?", r.getElementName());
		assertEquals(12, r.getTime());
		assertEquals("yes", r.getResultAnswers().get(0).getAnswer());
		// Answers are kept in the order they were given.
		assertEquals("7", r.getResultAnswers().get(1).getAnswer());
	}

	@Test
	public void participantLinkedToASurveyWithResultsCanBeDeleted() throws Exception {
		int phone = 10000000 + new Random().nextInt(80000000);
		long surveyId = db.addSurvey("Stress", "Di", DBComponent.SurveyStatus.NOT_DISTRIBUTED.toString());
		long gone = db.addParticipant("Eva", "Lind", "F", "", phone, 30);
		long kept = db.addParticipant("Bo", "Ek", "M", "", phone + 1, 40);
		db.addParticipantToSurvey(surveyId, phone);
		db.addParticipantToSurvey(surveyId, phone + 1);
		db.storeResult(surveyId, "Morning", new Date(), "Calm?", Arrays.asList("no"), gone, 3, "ANSWERED");

		// The deleted participant has a stored result.
		db.deleteEntryFromTable(gone, "Participant");

		Survey s = (Survey) db.getEntryFromTable(surveyId, "Survey");
		assertEquals(1, s.getSurveyParticipants().size());
		assertEquals(kept, s.getSurveyParticipants().iterator().next().getId());
		// The participant leaves the survey's list, but its result stays with the survey.
		assertEquals(1, s.getSurveyResults().size());
		try {
			db.getEntryFromTable(gone, "Participant");
			fail();
		} catch (NoSuchElementException expected) {
		}
	}

	@Test
	public void missingRecordsRaiseNotFound() throws Exception {
		long surveyId = db.addSurvey("Empty", "Cy", DBComponent.SurveyStatus.NOT_DISTRIBUTED.toString());
		try {
			db.getWaitingResultsFrom(MISSING);
			fail();
		} catch (SurveyNotFoundException expected) {
		}
		try {
			db.storeResult(MISSING, "g", new Date(), "e", Arrays.asList("a"), 1, 1, "ANSWERED");
			fail();
		} catch (SurveyNotFoundException expected) {
		}
		try {
			db.getSurveyXML(MISSING);
			fail();
		} catch (SurveyNotFoundException expected) {
		}
		try {
			// Test phones are positive, so -7 matches no participant.
			db.addParticipantToSurvey(surveyId, -7);
			fail();
		} catch (ParticipantNotFoundException expected) {
		}
		try {
			db.updateParticipant("a", "b", "M", 1, MISSING);
			fail();
		} catch (ParticipantNotFoundException expected) {
		}
		try {
			db.getEntryFromTable(MISSING, "Survey");
			fail();
		} catch (NoSuchElementException expected) {
		}
	}

	/**
	 * Matches Question or Measurement rows by description; any other row type fails the cast, and
	 * no match returns null.
	 */
	private static Object find(List rows, String description) {
		for (Object row : rows) {
			String d = row instanceof Question ? ((Question) row).getDescription()
					: ((Measurement) row).getDescription();
			if (description.equals(d)) {
				return row;
			}
		}
		return null;
	}
}
