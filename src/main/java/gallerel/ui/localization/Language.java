/*
 * Declares one public, mutable String field for each piece of text the interface shows, grouped by
 * screen or dialog. There are no methods and no initial values, so every field of a plain Language
 * object is null. A subclass such as English supplies a language by assigning these fields in its
 * constructor, and callers read them straight off the instance. Adding a text means declaring the
 * field here and assigning it in each subclass; a subclass that skips a field leaves it null.
 */
package gallerel.ui.localization;

/**
 * This class contains all strings used in the Graphical User
 * Interface. Contains only the definitions and blank values.
 * 
 *
 */
public class Language {

	/**
	 * Fields are public and non-final so a subclass constructor can assign them directly; any
	 * other code holding the object can overwrite them too.
	 */
	public String titleMainWindow;
	public String fileMenu;
	public String openText;
	public String closeAllText;
	/**
	 * closeText sits among the file menu entries here but is assigned further down in English;
	 * declaration order has no effect on the values.
	 */
	public String closeText;
	public String exitText;
	public String settingsText;
	public String mainMenuTitle;
	public String createText;
	public String getResultsText;
	public String openExisitingText;
	public String installEsmMobileText;
	public String surveyOptionsTitle;
	public String addGroupButtonText;
	public String deleteGroupButtonText;
	public String deleteElementButtonText;
	public String saveSurveyButtonText;
	public String distributeButtonText;
	public String receiveAnswersText;
	public String receiveImmediatelyText;
	public String receiveWhenFininshedText;
	public String detailsTitle;
	public String introMsgTitle;
	public String endMsgTitle;
	public String surveyTitle;
	public String surveyDescription;
	public String surveyAuthor;
	public String surveyCreated;
	public String surveyModified;
	public String surveyDistributed;
	public String surveyNotDistributed;
	/**
	 * These button labels are separate from saveSurveyButtonText above, so the two save labels can
	 * differ.
	 */
	public String okButtonText;
	public String nextButtonText;
	public String cancelButtonText;
	public String saveButtonText;
	public String createdColumn;
	public String repositoryBorderTitle; 
	public String questionsLabel;
	public String questionColumn;
	public String addQuestion;
	public String deleteQuestion;
	public String measurementsLabel;
	public String measurementColumn;
	public String addMeasurement;
	public String deleteMeasurement;
	public String inputMethodsLabel;
	public String inputMethodsColumn;
	/**
	 * inputExplanatoryMessage describes the double-click that InputMethodExampleListener reacts
	 * to, so a change to that gesture needs new wording here.
	 */
	public String inputExplanatoryMessage;
	//yes/no
	public String yesNoExampleMainTitle;
	/**
	 * yesText, noText and noOpinionText label the answers in the yes/no example; the example
	 * subtitles distinguish the layouts with and without noOpinionText.
	 */
	public String yesText;
	public String noText;
	public String noOpinionText;
	public String yesNoQuestion;
	public String yesNoExampleLeftSubTitle;
	public String yesNoExampleRightSubTitle;
	public String yesNoExplanation;
	//free text
	public String freeTextExampleMainTitle;
	public String freeTextExplanation;
	public String freeTextExampleLeftSubTitle;
	public String freeTextExampleRightSubTitle;
	public String freeTextQuestion;
	/**
	 * freeTextMultiline is a sample answer that may hold a line break, as the English value does;
	 * freeTextSingleLine is its one-line counterpart.
	 */
	public String freeTextMultiline;
	public String freeTextSingleLine;
	//multiple choice
	public String multipleChoiceExampleMainTitle;
	public String multipleChoiceExplanation;
	public String multipleChoiceExampleLeftSubTitle;
	public String multipleChoiceExampleRightSubTitle;
	public String multipleChoiceQuestion;
	/**
	 * Exactly three sample choices are declared, so the multiple choice example cannot offer more
	 * options without new fields.
	 */
	public String multipleFirstChoice;
	public String multipleSecondChoice;
	public String multipleThirdChoice;
	//Slider
	public String sliderExampleMainTitle;
	public String sliderExampleExplanation;
	public String sliderQuestion;
	public String sliderLeftText;
	public String sliderRightText;
	public String sliderSubTitle;
	//automatic
	public String automaticExampleTitle;
	/**
	 * In English, automaticExampleInfo carries its own \n line breaks, so the layout of that
	 * message is part of the value itself.
	 */
	public String automaticExampleInfo;
	//group panel
	public String addGroupTitle;
	public String groupNameText;
	public String addGroupStartDateText;
	public String addGroupNumRepsText;
	public String addGroupRepsDelayText;
	public String addGroupElementDelayText;
	public String addGroupElementOrderText;
	public String addGroupSecondsText;
	public String addGroupMinutesText;
	public String addGroupRandomText;
	/**
	 * addSequentialText and addGroupSequentialText both exist; English assigns only
	 * addGroupSequentialText, so addSequentialText is null there.
	 */
	public String addSequentialText;
	public String addGroupSequentialText;
	public String selectDateText;
	public String changeDateText;
	//modify group panel
	public String modifyGroupTitle;
	//open existing
	public String openSurveyInfo;
	//new survey panel
	public String newSurveyExplanatoryText;
	public String newSurveyTitle;
	public String viewPropertiesText;
	//error messages
	public String nodeNotSelectedTitle;
	public String nodeNotSelectedText;
	public String deleteGroupTitle;
	public String deleteGroupText;
	public String deleteElementTitle;
	public String deleteElementText;
	//new element
	public String addElementToSurveyTitle;
	/**
	 * These addQuestionToSurvey fields have their own seconds and minutes labels, separate from
	 * addGroupSecondsText and addGroupMinutesText, so the two screens can word them differently.
	 */
	public String addQuestionToSurveyInfo;
	public String addQuestionToSurveyInputMethodTitle;
	public String addQuestionToSurveyDependecyTitle;
	public String addQuestionToSurveySignalTitle;
	public String addQuestionToSurveyTimeoutTitle;
	public String addQuestionToSurveySecondsText;
	public String addQuestionToSurveyMinutesText;
	public String addQuestionToSurveyActionTitle;
	public String addQuestionToSurveyIgnoreText;
	public String addQuestionToSurveyWaitText;
	public String addQuestionToSurveyStorePropButtonText;
	public String addQuestionToSurveyViewExampleText;
	public String addQuestionToSurveyMultilineText;
	public String addQuestionToSurveyNoOpinionCheckBoxText;
	public String addQuestionToSurveyNoOpinionButtonText;
	public String addQuestionToSurveyMCCheckBoxText;
	public String addQuestionToSurveyAddAnswerText;
	public String addQuestionToSurveyRemoveText;
	public String addQuestionToSurveyLeftLabelText;
	public String addQuestionToSurveyRightLabelText;
	public String addQuestionToSurveyStepLabelText;
	public String addQuestionToSurveySetText;
	public String addQuestionToSurveyPlaySignalText;
	public String addQuestionToSurveyDependInfoText;
	public String addQuestionToSurveySelectElementText;
	public String modifyElementTitle;
	public String addQuestionToSurveyInstructionTitle;
	public String dependencyElementsTitle;
	public String dependencyElementsInfo;
	public String dependencyElementsNoElementsTitle;
	public String dependencyElementsNoElementsText;
	public String selectDependencyAddDependencyText;
	public String selectDependencyLessThanText;
	public String selectDependencyLargerThanText;
	public String dependencyTablePopupMenuRemoveText;
	//common
	public String pleaseWaitText;
	public String openSurveyWaitText;
	public String createSurveyWaitText;
	//message
	public String answerAddedAlreadyTitle;
	public String answerAddedAlreadyText;
	//add question
	public String addQuestionTitle;
	public String addQuestionText;
	//add measurement
	public String addMeasurementTitle;
	public String addMeasurementText;

	//participants
	public String selectParticipationTitle;
	public String availableParticipantTitle;
	public String selectPanelTitle;
	public String selectAllButtonText;
	public String deselectAllButtonText;
	public String participantTitle;
	public String managePTitle;
	public String addParticipantText;
	public String removeParticipantText;
	public String addParticipantDialogTitle;
	public String addParticipantInfoTitle;
	/**
	 * English sets these two fields to the single letters M and F.
	 */
	public String maleLetter;
	public String femaleLetter;
	public String firstNameText;
	public String lastNameText;
	public String genderText;
	public String ageText;
	public String commentText;
	public String phoneNoText;
	
	//results
	public String getResultsTitle;
	public String getResultsInfo;
	
	//Panel messages
	public String sendingSMSTitle;
	public String sendingSMSText;
	
	//global settings
	public String configurationTitle;
}
