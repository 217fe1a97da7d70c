/*
 * Drives Applogic the way the user interface does and checks what reaches the database:
 * configuration, the question and measurement repositories, participants, survey distribution and
 * the finished-result listings. Rows are found by unique text, random phone numbers or ids
 * returned on creation, and the helpers at the end search table data by those keys, returning -1
 * when absent.
 */
package gallerel.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gallerel.logic.config.Config;
import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.UITestSupport;
import gallerel.ui.table.ElementTableModel;
import gallerel.ui.table.TableContent;

import solrevia.DBComponent;
import solrevia.exception.ParticipantNotFoundException;
import solrevia.exception.SurveyNotFoundException;
import solrevia.hibernate.tables.Participant;
import solrevia.hibernate.tables.Survey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Applogic over the DBComponent set up as the start does it, on an embedded database in a
 * temporary directory. Other tests may share the database, so each test looks only at the rows it
 * made.
 */
public class ApplogicTest {

	private static DBComponent db;
	private static Applogic logic;

	@BeforeClass
	public static void registerDBComponent() throws Exception {
		db = UITestSupport.registerDatabase();
		// Taken after the database is registered.
		logic = Applogic.getInstance();
	}

	@Test
	public void configurationIsStoredThenChanged() {
		// As the settings dialog stores it: added on first run, changed afterwards.
		if (logic.getNumConfigurations() == 0) {
			// Added only on first run, so stored holds the count the update must keep.
			logic.addConfiguration("127.0.0.1", "8080");
		}
		int stored = logic.getNumConfigurations();
		// Updating changes the stored values without adding a configuration.
		logic.updateConfiguration("127.0.0.2", "8081");

		assertEquals(stored, logic.getNumConfigurations());
		assertEquals("127.0.0.2", logic.getConfiguration().getArgosIpAddress());
		assertEquals("8081", logic.getConfiguration().getAxisPortNo());
		assertEquals("http://127.0.0.2:8081/esmmobile/esmmobile.CAB", new Config().getEsmmobileCABFilePath());
	}

	@Test
	public void repositoriesAddAndDeletePersist() {
		// The nanoTime suffix makes the text unique, so rows from other tests or runs are not
		// matched.
		String text = "How do you feel? " + System.nanoTime();
		logic.addQuestion(text);
		logic.addMeasurement(text);

		ElementTableModel questions = repositoryModel(true);
		ElementTableModel measurements = repositoryModel(false);
		int q = rowOf(questions, text);
		int m = rowOf(measurements, text);
		assertTrue(q >= 0 && m >= 0);

		// Column -1 of ElementTableModel yields the row's id as a Long, which the delete methods
		// take.
		logic.deleteQuestion((Long) questions.getValueAt(q, -1));
		logic.deleteMeasurement((Long) measurements.getValueAt(m, -1));
		assertEquals(-1, rowOf(repositoryModel(true), text));
		assertEquals(-1, rowOf(repositoryModel(false), text));
	}

	@Test
	public void participantsAreAddedRemovedAndLinkedOnDistribution() throws Exception {
		int phone = randomPhone();
		// Returns the participant's table row with the new id in cell 0; the empty string is the
		// comment.
		Object[] added = logic.addParticipant("Eva", "Lind", "F", "", phone, 30);
		Object[] removed = logic.addParticipant("Bo", "Ek", "M", "", randomPhone(), 40);

		// The participant table: id first, tick in column 1, phone number last.
		DefaultTableModel table = new DefaultTableModel(logic.getAllParticipants(), logic.getParticipantColumnNames());
		int row = rowWithId(table, added[0]);
		// A new participant's selection cell in column 1 is unticked.
		assertEquals(Boolean.FALSE, table.getValueAt(row, 1));
		assertEquals(Integer.valueOf(phone), table.getValueAt(row, table.getColumnCount() - 1));
		// The returned row equals the row listed later for the same participant.
		assertEquals(Arrays.asList(added), table.getDataVector().get(row));

		logic.deleteParticipant((Long) removed[0]);
		table = new DefaultTableModel(logic.getAllParticipants(), logic.getParticipantColumnNames());
		assertEquals(-1, rowWithId(table, removed[0]));

		// Distribution, in the order the SMS worker records it.
		long surveyId = logic.getNewSurveyId("Mood", "Ann");
		// One result awaited, then status DISTRIBUTED, then the phone number linked.
		logic.setWaitingResultsFrom(surveyId, 1);
		logic.setSurveyDistributed(surveyId);
		logic.setSurveyParticipants(surveyId, Collections.singletonList(phone));

		Survey survey = (Survey) db.getEntryFromTable(surveyId, "Survey");
		assertEquals(Enumeration.SurveyStatus.DISTRIBUTED.toString(), survey.getStatus());
		assertEquals(1, survey.getWaitingResultsFrom());
		Participant linked = survey.getSurveyParticipants().iterator().next();
		// The participant was found by phone number and linked by id.
		assertEquals(added[0], Long.valueOf(linked.getId()));

		try {
			// No participant has phone -7, so linking fails with ParticipantNotFoundException.
			logic.setSurveyParticipants(surveyId, Collections.singletonList(-7));
			fail();
		} catch (ParticipantNotFoundException expected) {
		}
		try {
			// Survey id -1 does not exist.
			logic.setSurveyParticipants(-1, Collections.singletonList(phone));
			fail();
		} catch (SurveyNotFoundException expected) {
		}
	}

	@Test
	public void menuButtonsFollowTheSurveysStored() throws Exception {
		// The main menu enables Open when a survey exists and Get results when one is finished.
		long surveyId = logic.getNewSurveyId("Sleep", "Bo");
		assertTrue(rowWithId(logic.getExistingSurveysInfo(), surveyId) >= 0);
		// Holds whatever other tests left: anySurveyFinished is true exactly when the
		// finished-results listing is not empty.
		assertEquals(logic.getResultData().size() > 0, logic.anySurveyFinished());

		logic.setWaitingResultsFrom(surveyId, 1);
		logic.setSurveyDistributed(surveyId);
		// Still waiting for one result, so the survey is not among the finished ones.
		assertEquals(-1, rowWithId(logic.getResultData(), surveyId));

		// Lowers the awaited count from 1 to 0 directly in the database.
		db.setWaitingResultsFrom(db.getWaitingResultsFrom(surveyId) - 1, surveyId);
		Vector<Vector<Object>> finished = logic.getResultData();
		int row = rowWithId(finished, surveyId);
		assertTrue(row >= 0);
		// Each finished-survey row has one cell more than the column names: the id in cell 0 ahead
		// of the shown columns.
		assertEquals(logic.getResultColumnNames().length + 1, finished.get(row).size());
		assertTrue(logic.anySurveyFinished());
	}

	private static ElementTableModel repositoryModel(final boolean questions) {
		return new ElementTableModel(new TableContent() {
			public String[] getColumnNames() {
				return questions ? logic.getQuestionColumnNames() : logic.getMeasurementColumnNames();
			}

			public Vector<Vector<Object>> getData() {
				return questions ? logic.getQuestions() : logic.getMeasurementMethods();
			}
		}, questions ? Enumeration.PropertyType.QUESTION : Enumeration.PropertyType.MEASUREMENT);
	}

	/**
	 * Finds the row whose column 0 holds the text; -1 if none.
	 */
	private static int rowOf(ElementTableModel model, String text) {
		for (int i = 0; i < model.getRowCount(); i++) {
			if (text.equals(model.getValueAt(i, 0))) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Compares with equals, so the id must have the same boxed type as cell 0, here a Long.
	 */
	private static int rowWithId(DefaultTableModel table, Object id) {
		for (int i = 0; i < table.getRowCount(); i++) {
			if (id.equals(table.getValueAt(i, 0))) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Boxes the id to Long to match cell 0 of each row.
	 */
	private static int rowWithId(List<Vector<Object>> rows, long id) {
		for (int i = 0; i < rows.size(); i++) {
			if (Long.valueOf(id).equals(rows.get(i).get(0))) {
				return i;
			}
		}
		return -1;
	}

	private static int randomPhone() {
		// Eight-digit numbers from 10000000 to 89999999, which fit in an int.
		return 10000000 + new Random().nextInt(80000000);
	}
}
