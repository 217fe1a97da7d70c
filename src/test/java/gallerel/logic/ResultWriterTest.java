/*
 * Builds a finished survey with results, writes them through ResultWriter and compares the file
 * line by line. One participant answers two surveys, so the file must hold only the rows of the
 * survey written.
 */
package gallerel.logic;

import static org.junit.Assert.assertEquals;

import gallerel.ui.UITestSupport;

import solrevia.DBComponent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ResultWriter over the DBComponent set up as the start does it, on an embedded database in a
 * temporary directory.
 */
public class ResultWriterTest {

	private static DBComponent db;

	@BeforeClass
	public static void registerDBComponent() throws Exception {
		db = UITestSupport.registerDatabase();
	}

	@Test
	public void finishedSurveysResultsAreWrittenToFile() throws Exception {
		Applogic logic = Applogic.getInstance();
		int phone = 10000000 + new Random().nextInt(80000000);
		// Cell 0 of the returned participant row is the new id.
		long pid = (Long) logic.addParticipant("Eva", "Lind", "F", "", phone, 30)[0];
		long surveyId = distributedTo(phone, "Mood");
		long otherSurveyId = distributedTo(phone, "Sleep");
		Date start = new Date();

		// As the results from the phone are stored: the same participant answers both surveys.
		db.storeResult(surveyId, "Morning", start, "How do you feel?", Arrays.asList("Fine", "7"), pid, 12, "ANSWERED");
		// Belongs to the other survey and must not appear in the file.
		db.storeResult(otherSurveyId, "Night", start, "Slept well?", Arrays.asList("yes"), pid, 5, "ANSWERED");
		// No answers, so its line ends after the status cell.
		db.storeResult(surveyId, "Evening", start, "Tired?", Collections.<String>emptyList(), pid, 0, "TIMEDOUT");
		// Marks the survey finished: no results awaited.
		db.setWaitingResultsFrom(0, surveyId);

		File file = File.createTempFile("results", ".txt");
		file.deleteOnExit();
		// Writes the results of surveyId to the given path.
		new ResultWriter().writeResult(file.getPath(), surveyId);

		List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		// The expected start date text, built with the same Utilities method.
		String date = Utilities.createDateString(start);
		// Title and author, a blank line, a tab-separated header, then one line per result of this
		// survey in stored order, with each answer as a further tab cell.
		assertEquals(Arrays.asList("Survey: Mood", "Author: Ann", "",
				"Participant\tName\tGroup\tElement\tStart date\tTime\tStatus\tAnswers",
				pid + "\tEva Lind\tMorning\tHow do you feel?\t" + date + "\t12\tANSWERED\tFine\t7",
				pid + "\tEva Lind\tEvening\tTired?\t" + date + "\t0\tTIMEDOUT"), lines);
	}

	/**
	 * Distributes a new survey by Ann to one phone with one result awaited and returns its id.
	 */
	private static long distributedTo(int phone, String title) throws Exception {
		Applogic logic = Applogic.getInstance();
		long surveyId = logic.getNewSurveyId(title, "Ann");
		logic.setWaitingResultsFrom(surveyId, 1);
		logic.setSurveyDistributed(surveyId);
		logic.setSurveyParticipants(surveyId, Collections.singletonList(phone));
		return surveyId;
	}
}
