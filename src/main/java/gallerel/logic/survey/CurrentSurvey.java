/*
 * Keeps one shared object holding the survey being edited and the UI pieces that show it: its
 * properties, tree table, info panel, create pane, and the question and measurement tables with
 * their models. The object is created on the first getInstance call. Every field except the survey
 * panel stays null until a caller sets it, so callers must set a field before reading it. The
 * survey panel is taken from its own singleton when this object is built.
 */
package gallerel.logic.survey;

import gallerel.ui.panel.CreateSurveyPane;
import gallerel.ui.panel.SurveyInfoPanel;
import gallerel.ui.panel.SurveyPanel;
import gallerel.ui.table.ColouredTable;
import gallerel.ui.table.ElementTableModel;
import gallerel.ui.treetable.SurveyTreeTable;

public class CurrentSurvey {

	private static CurrentSurvey instance;

	private SurveyProperties surveyProperties;
	private SurveyTreeTable currentSurveyTreeTable;
	private SurveyInfoPanel currentSurveyInfoPanel;
	/**
	 * This is bound once when the object is created, so getSurveyPanel and cleanCurrentSurvey
	 * always act on that same panel.
	 */
	private SurveyPanel surveyPanel = SurveyPanel.getInstance();
	private CreateSurveyPane createSurveyPane;
	private ElementTableModel questionTableModel;
	private ElementTableModel measurementTableModel;
	private ColouredTable questionTable;
	private ColouredTable measurementTable;

	/**
	 * Constructor of the current survey.
	 */
	private CurrentSurvey() {

	}

	/**
	 * Singleton pattern for the current survey. To have only one current survey at one time.
	 */
	public static CurrentSurvey getInstance() {

		// Later calls return the object made here, and the private constructor leaves this method
		// as the only way to get one.
		if(instance == null)
			instance = new CurrentSurvey();

		return instance;
	}

	public ColouredTable getMeasurementTable() {
		return measurementTable;
	}

	public void setMeasurementTable(ColouredTable measurementTable) {
		this.measurementTable = measurementTable;
	}

	public ColouredTable getQuestionTable() {
		return questionTable;
	}

	public void setQuestionTable(ColouredTable questionTable) {
		this.questionTable = questionTable;
	}

	public ElementTableModel getMeasurementTableModel() {
	
		return measurementTableModel;
	}

	public void setMeasurementTableModel(ElementTableModel measurementTableModel) {
	
		this.measurementTableModel = measurementTableModel;
	}

	public ElementTableModel getQuestionTableModel() {
		
		return questionTableModel;
	}

	public void setQuestionTableModel(ElementTableModel questionTableModel) {
		
		this.questionTableModel = questionTableModel;
	}

	public CreateSurveyPane getCreateSurveyPane() {
	
		return createSurveyPane;
	}

	/**
	 * Clears the current survey.
	 */
	public void cleanCurrentSurvey() {

		// Only the panel's contents are removed; the properties, tables and models kept here are
		// left as they are.
		this.surveyPanel.removeAll();
	}

	public SurveyProperties getSurveyProperties() {

		// Going through the static instance reaches the same object as this, since getInstance is
		// the only place objects are made.
		return instance.surveyProperties;
	}

	public void setSurveyProperties(SurveyProperties surveyProperties) {

		instance.surveyProperties = surveyProperties;
	}

	public SurveyTreeTable getCurrentSurveyTreeTable() {

		return instance.currentSurveyTreeTable;
	}

	public void setCurrentSurveyTreeTable(SurveyTreeTable currentSurveyTreeTable) {

		instance.currentSurveyTreeTable = currentSurveyTreeTable;
	}

	public SurveyInfoPanel getCurrentSurveyInfoPanel() {

		return instance.currentSurveyInfoPanel;
	}

	public void setCurrentSurveyInfoPanel(SurveyInfoPanel currentSurveyInfoPanel) {

		instance.currentSurveyInfoPanel = currentSurveyInfoPanel;
	}

	public SurveyPanel getSurveyPanel() {
		return surveyPanel;
	}

	public void setCreateSurveyPane(CreateSurveyPane createSurveyPane) {

		this.createSurveyPane = createSurveyPane;
	}
}
