package gallerel.logic.enumerate;

/**
 * Holds the enums shared by the survey logic. It keeps no state itself.
 */
public class Enumeration {

	/**
	 * What kind of type this property is.
	 */
	public enum PropertyType {QUESTION, MEASUREMENT, INPUT_METHOD, GROUP, ROOT};

	/**
	 * What kind of time unit it is.
	 */
	public enum Unit {SECONDS, MINUTES};

	/**
	 * Actions that can be triggered in the input method panel.
	 */
	public enum InputMethodPanelAction {MULTILINE, NO_OPINION_CHECK, ALLOW_MULTIPLE_ANSWER, ADD_ANSWER, REMOVE_ANSWER, SET_LABEL, PLAY_SIGNAL};

	/**
	 * Actions that can be triggered in the dependency panel.
	 */
	public enum DependencyPanelAction {SELECT_ELEMENT};

	/**
	 * Stored on GroupProperties to choose the order of a group's elements.
	 */
	public enum ElementOrder {SEQUENTIAL, RANDOM};

	public enum ActionCommand {STORE_NEW_ELEMENT, STORE_MODIFIED_ELEMENT, DELETE_GROUP, DELETE_ELEMENT, SHOW_DIALOG, OPEN_SELECTED_ITEM, CREATE_SURVEY, SEND_INSTALLATION, DELETE_SURVEY};

	public enum SurveyStatus {NOT_DISTRIBUTED, DISTRIBUTED, FINISHED};

	public enum QuestionResult {ANSWERED, IGNORED, TIMEDOUT}
}
