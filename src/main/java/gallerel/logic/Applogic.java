package gallerel.logic;

import argos.naming.NamingService;

import gallerel.logic.config.SupportedPlatforms;
import gallerel.logic.enumerate.Enumeration;
import gallerel.logic.xml.generated.survey.MethodType;
import gallerel.logic.xml.generated.survey.SignalType;

import solrevia.DBComponent;
import solrevia.exception.ParticipantNotFoundException;
import solrevia.exception.SurveyNotFoundException;
import solrevia.hibernate.tables.Configuration;
import solrevia.hibernate.tables.Measurement;
import solrevia.hibernate.tables.Participant;
import solrevia.hibernate.tables.Question;
import solrevia.hibernate.tables.Survey;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * The application logic of galleRel. The screens ask it for their table rows and hand it what
 * the user entered; the records go through the "DBComponent" registered in the NamingService.
 * Table rows that the user picks from start with the record's id, which the tables keep out of
 * view.
 */
public class Applogic {

	private static Applogic instance;

	private static final String[] QUESTION_COLUMN_NAMES = {"Question"};

	private static final String[] MEASUREMENT_COLUMN_NAMES = {"Method"};

	private static final String[] INPUT_COLUMN_NAMES = {"Method"};

	private static final String[] OPEN_SURVEY_COLUMN_NAMES = {"Title", "Author", "Created", "Status"};

	private static final String[] RESULT_COLUMN_NAMES = {"Title", "Author", "Distributed"};

	/**
	 * The id and the tick come first, the phone number last; the participant table hides the id
	 * and the phone number.
	 */
	private static final String[] PARTICIPANT_COLUMN_NAMES =
		{"ID", "Select", "Firstname", "Lastname", "Gender", "Age", "Comment", "Phone number"};

	/**
	 * The input methods offered, with their display names in the same order.
	 */
	private static final MethodType[] INPUT_METHODS =
		{MethodType.YES_NO_DONT_KNOW, MethodType.FREE_TEXT, MethodType.MULTIPLE_CHOICE, MethodType.SLIDER, MethodType.AUTOMATIC};

	private static final String[] INPUT_METHOD_NAMES = {"Yes/No", "Free text", "Multiple choice", "Slider", "Automatic"};

	private Applogic() {
	}

	/**
	 * Returns the one application logic of the program.
	 */
	public static Applogic getInstance() {
		if (instance == null) {
			instance = new Applogic();
		}
		return instance;
	}

	/**
	 * The database component is looked up on every call, so the one registered last is used.
	 */
	private DBComponent getDBComponent() {
		return (DBComponent) NamingService.getInstance().getComponentByName("DBComponent");
	}

	// Configuration

	/**
	 * Returns the stored Argos configuration; there must be one.
	 */
	public Configuration getConfiguration() {
		return (Configuration) getDBComponent().getAllFromTable("Configuration").get(0);
	}

	public int getNumConfigurations() {
		return getDBComponent().getAllFromTable("Configuration").size();
	}

	public void addConfiguration(String argosIpAddress, String axisPortNo) {
		getDBComponent().addConfiguration(argosIpAddress, axisPortNo);
	}

	public void updateConfiguration(String argosIpAddress, String axisPortNo) {
		getDBComponent().updateConfiguration(argosIpAddress, axisPortNo);
	}

	// Repositories

	/**
	 * @return one row per stored question: its id, then its text
	 */
	public Vector<Vector<Object>> getQuestions() {
		Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
		for (Object o : getDBComponent().getAllFromTable("Question")) {
			Question question = (Question) o;
			Vector<Object> row = new Vector<Object>();
			row.add(Long.valueOf(question.getId()));
			row.add(question.getDescription());
			rows.add(row);
		}
		return rows;
	}

	public String[] getQuestionColumnNames() {
		return QUESTION_COLUMN_NAMES;
	}

	public void addQuestion(String description) {
		getDBComponent().addQuestion(description);
	}

	public void deleteQuestion(Long questionId) {
		getDBComponent().deleteEntryFromTable(questionId, "Question");
	}

	/**
	 * @return one row per stored measurement method: its id, then its text
	 */
	public Vector<Vector<Object>> getMeasurementMethods() {
		Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
		for (Object o : getDBComponent().getAllFromTable("Measurement")) {
			Measurement measurement = (Measurement) o;
			Vector<Object> row = new Vector<Object>();
			row.add(Long.valueOf(measurement.getId()));
			row.add(measurement.getDescription());
			rows.add(row);
		}
		return rows;
	}

	public String[] getMeasurementColumnNames() {
		return MEASUREMENT_COLUMN_NAMES;
	}

	public void addMeasurement(String description) {
		getDBComponent().addMeasurementMethod(description);
	}

	public void deleteMeasurement(Long measurementId) {
		getDBComponent().deleteEntryFromTable(measurementId, "Measurement");
	}

	// Input methods, signals and platforms

	/**
	 * Raw, because the callers take the rows under different element types.
	 *
	 * @return one row per input method: the MethodType, then its display name
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public Vector getInputMethods() {
		Vector rows = new Vector();
		for (int i = 0; i < INPUT_METHODS.length; i++) {
			Vector<Object> row = new Vector<Object>();
			row.add(INPUT_METHODS[i]);
			row.add(INPUT_METHOD_NAMES[i]);
			rows.add(row);
		}
		return rows;
	}

	public String[] getInputColumnNames() {
		return INPUT_COLUMN_NAMES;
	}

	/**
	 * The signals that can be played.
	 */
	public SignalType[] getSignalTypes() {
		return new SignalType[] {SignalType.VIBRATE, SignalType.BEEP};
	}

	/**
	 * @return the display names of {@link #getSignalTypes()}, in the same order
	 */
	public String[] getSignalTypeNames() {
		return new String[] {"Vibrate", "Beep"};
	}

	public Object[] getSupportedPlatforms() {
		return new Object[] {SupportedPlatforms.DOT_NET_CF};
	}

	// Participants

	/**
	 * @return one row per stored participant, as {@link #addParticipant} returns it
	 */
	public Vector<Vector<Object>> getAllParticipants() {
		Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
		for (Object o : getDBComponent().getAllFromTable("Participant")) {
			Participant p = (Participant) o;
			rows.add(new Vector<Object>(Arrays.asList(participantRow(p.getId(), p.getFirstName(),
					p.getLastName(), p.getGender(), p.getComment(), p.getPhoneNo(), p.getAge()))));
		}
		return rows;
	}

	public Vector<String> getParticipantColumnNames() {
		return new Vector<String>(Arrays.asList(PARTICIPANT_COLUMN_NAMES));
	}

	/**
	 * Stores a new participant.
	 *
	 * @return the participant's table row: id, tick (not ticked), first name, last name, gender,
	 *         age, comment and phone number
	 */
	public Object[] addParticipant(String firstName, String lastName, String gender, String comment,
			int phoneNo, int age) {
		long id = getDBComponent().addParticipant(firstName, lastName, gender, comment, phoneNo, age);
		return participantRow(id, firstName, lastName, gender, comment, phoneNo, age);
	}

	private Object[] participantRow(long id, String firstName, String lastName, String gender, String comment,
			int phoneNo, int age) {
		return new Object[] {Long.valueOf(id), Boolean.FALSE, firstName, lastName, gender,
				Integer.valueOf(age), comment, Integer.valueOf(phoneNo)};
	}

	public void deleteParticipant(Long participantId) {
		getDBComponent().deleteEntryFromTable(participantId, "Participant");
	}

	/**
	 * Links the participants with these phone numbers to the survey.
	 */
	public void setSurveyParticipants(long surveyId, List<Integer> phoneNumbers)
			throws ParticipantNotFoundException, SurveyNotFoundException {
		for (Integer phoneNo : phoneNumbers) {
			getDBComponent().addParticipantToSurvey(surveyId, phoneNo.intValue());
		}
	}

	// Surveys

	/**
	 * Stores a new, not yet distributed survey.
	 *
	 * @return its id
	 */
	public long getNewSurveyId(String title, String author) {
		return getDBComponent().addSurvey(title, author, Enumeration.SurveyStatus.NOT_DISTRIBUTED.toString());
	}

	/**
	 * @return one row per stored survey: its id, title, author, created date and status
	 */
	public Vector<Vector<Object>> getExistingSurveysInfo() {
		Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
		for (Object o : getDBComponent().getAllFromTable("Survey")) {
			Survey survey = (Survey) o;
			Vector<Object> row = new Vector<Object>();
			row.add(Long.valueOf(survey.getId()));
			row.add(survey.getTitle());
			row.add(survey.getAuthor());
			row.add(Utilities.createDateString(survey.getCreatedDate()));
			row.add(survey.getStatus());
			rows.add(row);
		}
		return rows;
	}

	public String[] getOpenSurveyColumnNames() {
		return OPEN_SURVEY_COLUMN_NAMES;
	}

	public void setSurveyDistributed(long surveyId) {
		getDBComponent().setSurveyDistributed(surveyId, Enumeration.SurveyStatus.DISTRIBUTED.toString());
	}

	/**
	 * Sets how many results the survey waits for.
	 */
	public void setWaitingResultsFrom(long surveyId, int numWaiting) {
		getDBComponent().setWaitingResultsFrom(numWaiting, surveyId);
	}

	public boolean anySurveyFinished() {
		return getDBComponent().getSurveyFinished() > 0;
	}

	/**
	 * @return one row per finished survey: its id, title, author and distributed date
	 */
	public Vector<Vector<Object>> getResultData() {
		Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
		for (Object o : getDBComponent().getAllFromTable("Survey")) {
			Survey survey = (Survey) o;
			if (Enumeration.SurveyStatus.FINISHED.toString().equals(survey.getStatus())) {
				Vector<Object> row = new Vector<Object>();
				row.add(Long.valueOf(survey.getId()));
				row.add(survey.getTitle());
				row.add(survey.getAuthor());
				row.add(Utilities.createDateString(survey.getDistributedDate()));
				rows.add(row);
			}
		}
		return rows;
	}

	public String[] getResultColumnNames() {
		return RESULT_COLUMN_NAMES;
	}
}
