/*
 * Supplies the English wording for the text slots declared by Language. The constructor first runs
 * the base constructor, which leaves every field null, then assigns one string per field in
 * sequence. Every field except addSequentialText gets a value here, so that one stays null on an
 * English instance. The class has no methods; code holding the object reads the public fields
 * directly.
 */
package gallerel.ui.localization;

public class English extends Language {

	/**
	 * Every value is set during construction, so a new English object is complete once this
	 * constructor returns; none of the fields are final, so code holding the object can still
	 * change any of them afterwards.
	 */
	public English() {
		// The base constructor assigns nothing, so every non-null value seen after construction
		// comes from the assignments below.
		super();
		this.titleMainWindow = "GalleRel Prototype";
		this.fileMenu = "File";
		this.openText = "Open..";
		this.closeAllText = "Close all";
		this.exitText = "Exit";
		this.settingsText = "Settings";
		this.mainMenuTitle = "Welcome";
		this.createText = "Create new survey";
		this.getResultsText = "Get results";
		this.openExisitingText = "Existing surveys";
		this.installEsmMobileText = "Install esmMobile";
		this.surveyOptionsTitle = "Current Survey - Options";
		this.addGroupButtonText = "Add Group";
		this.deleteGroupButtonText = "Delete Group";
		this.deleteElementButtonText = "Delete Element";
		this.saveSurveyButtonText = "Save";
		this.distributeButtonText = "Distribute";
		this.receiveAnswersText = "Receive answers";
		this.receiveImmediatelyText = "Immediately";
		this.receiveWhenFininshedText = "When survey completes";
		this.detailsTitle = "Details";
		this.introMsgTitle = "Introduction message";
		this.endMsgTitle = "End message";
		this.surveyTitle = "Title";
		this.surveyDescription = "Description";
		this.surveyAuthor = "Author";
		this.surveyCreated = "Created";
		this.surveyDistributed = "Distributed";
		this.surveyNotDistributed = "Not distributed";
		this.surveyModified = "Modified";
		this.nextButtonText = "Next";
		this.cancelButtonText = "Cancel";
		this.closeText = "Close";
		this.okButtonText = "OK";
		// saveButtonText and saveSurveyButtonText both read Save but are separate fields, so
		// either can be reworded without changing the other.
		this.saveButtonText = "Save";
		this.createdColumn = "Created";
		this.repositoryBorderTitle = "Repository";
		this.addQuestion = "Add Question";
		this.deleteQuestion = "Delete Question";
		this.questionsLabel = "Available Questions";
		this.questionColumn = "Question";
		this.measurementsLabel = "Available measurement methods";
		this.measurementColumn = "Method";
		this.addMeasurement = "Add Method";
		this.deleteMeasurement = "Delete Method";
		this.inputMethodsLabel = "Available input methods";
		// measurementColumn and inputMethodsColumn both read Method; as separate fields, either
		// column heading can be reworded alone.
		this.inputMethodsColumn = "Method";
		// The hint matches InputMethodExampleListener, which opens an example dialog only when a
		// mouse press reports a click count of exactly two.
		this.inputExplanatoryMessage = "(double-click a row to view an example)";
		this.yesNoExampleMainTitle = "Example - Yes/No Input method";
		this.yesText = "Yes";
		this.noText = "No";
		this.noOpinionText = "No opinion";
		this.yesNoQuestion = "Have you had breakfast today?";
		// One question is shown in two layouts: the left subtitle names the variant that includes
		// the no-opinion answer, the right subtitle the variant without it, and noOpinionText
		// labels that extra answer.
		this.yesNoExampleLeftSubTitle = "With 'no opinion' field";
		this.yesNoExampleRightSubTitle = "Without 'no opinion' field";
		this.yesNoExplanation = "As shown below, two types are available for this method";
		this.freeTextExampleMainTitle = "Example - Free text Input method";
		this.freeTextExplanation = "Choose between a single or multiple lines for the input";
		this.freeTextExampleLeftSubTitle = "Multiline free text";
		this.freeTextExampleRightSubTitle = "Single line free text";
		this.freeTextQuestion = "Describe today's weather:";
		// The embedded \n splits the sample multiline answer into the two lines 'Snow and' and
		// 'wind.', while the single-line sample keeps just 'Snow'.
		this.freeTextMultiline = "Snow and\nwind.";
		this.freeTextSingleLine = "Snow";
		this.multipleChoiceExampleMainTitle = "Example - Multiple Choice Input method";
		this.multipleChoiceExplanation = "Choose between single or multiple selection";
		this.multipleChoiceExampleLeftSubTitle = "Multiple selection";
		this.multipleChoiceExampleRightSubTitle = "Single selection";
		this.multipleChoiceQuestion = "Which of the following do you own?";
		this.multipleFirstChoice = "A car";
		this.multipleSecondChoice = "A motorcycle";
		this.multipleThirdChoice = "A boat";
		this.sliderExampleMainTitle = "Example - Slider Input method";
		this.sliderExampleExplanation = "The user drags the slider in preferred direction";
		this.sliderLeftText = "I agree";
		this.sliderRightText = "I do not agree";
		this.sliderSubTitle = "Example";
		this.sliderQuestion = "This is a good ESM tool";
		this.automaticExampleTitle = "Automatic input method";
		// Each concatenated piece after the first starts with \n, so the message comes out as four
		// lines; the trailing spaces on the first three pieces sit just before each break.
		this.automaticExampleInfo = "This type is not really an input type. "
			+"\nSelecting this type means that the answer can be retrieved "
			+"\nautomatically without involving the user of the device. "
			+"\nFor example reading out the current bloodsugar value is such an operation.";
		this.groupNameText = "Group name";
		this.addGroupTitle = "Adding a new survey group";
		this.addGroupStartDateText = "Start time";
		this.addGroupNumRepsText = "Repetitions";
		this.addGroupRepsDelayText = "Repetition delay";
		this.addGroupElementDelayText = "Element delay";
		this.addGroupElementOrderText = "Element order";
		this.addGroupSecondsText = "Seconds";
		// These seconds and minutes labels are separate from the question timeout ones further
		// down, even though the English words are identical.
		this.addGroupMinutesText = "Minutes";
		this.addGroupRandomText = "Random";
		// Only addGroupSequentialText is set here; the similarly named addSequentialText in
		// Language is never assigned and stays null.
		this.addGroupSequentialText = "Sequential";
		this.modifyGroupTitle = "Modify properties of selected group";
		this.selectDateText = "Please select:";
		this.changeDateText = "select below to change";
		this.openSurveyInfo = "Select a survey from the list and press Open";
		this.newSurveyExplanatoryText = "Please provide some initial information below";
		this.newSurveyTitle = "Initial information for new survey";
		this.viewPropertiesText = "Properties...";
		this.nodeNotSelectedTitle = "Error deleting node";
		this.nodeNotSelectedText = "Please select a node to be deleted";
		// Both delete confirmations end with a colon and a space, which keeps any text appended
		// after them separated from the colon.
		this.deleteGroupText = "Are you sure you want to delete the group: ";
		this.deleteGroupTitle = "Confirm group deletion";
		this.deleteElementText = "Are you sure you want to delete the element: ";
		this.deleteElementTitle = "Confirm element deletion";	
		this.addElementToSurveyTitle = "Add an element to existing survey";
		this.addQuestionToSurveyInfo = "Selected question is";
		this.addQuestionToSurveyInputMethodTitle = "Input Method";
		this.addQuestionToSurveyDependecyTitle = "Dependencies";
		this.addQuestionToSurveySignalTitle = "Signal";
		this.addQuestionToSurveyTimeoutTitle = "Timeout";
		this.addQuestionToSurveySecondsText = "Seconds";
		this.addQuestionToSurveyMinutesText = "Minutes";
		this.addQuestionToSurveyActionTitle = "Action when timeout expires";
		this.addQuestionToSurveyIgnoreText = "Ignore question";
		this.addQuestionToSurveyWaitText = "Ask again in:";
		this.addQuestionToSurveyStorePropButtonText = "Store properties";
		this.addQuestionToSurveyViewExampleText = "View Example...";
		this.addQuestionToSurveyMultilineText = "Multiline";
		this.addQuestionToSurveyNoOpinionCheckBoxText = "Add no opinion field";
		this.addQuestionToSurveyNoOpinionButtonText = "No opinion";
		this.addQuestionToSurveyMCCheckBoxText ="Allow multiple answers";
		this.addQuestionToSurveyAddAnswerText = "Add answer";
		this.addQuestionToSurveyRemoveText = "Remove";
		this.addQuestionToSurveyLeftLabelText = "Left boundary";
		this.addQuestionToSurveyRightLabelText = "Right boundary";
		this.addQuestionToSurveyStepLabelText = "Steps";
		this.addQuestionToSurveySetText = "Set";
		this.addQuestionToSurveyPlaySignalText = "Play a signal when question is prompted";
		// The + only splits the literal for source layout; the \n yields a two-line message, with
		// the break after the word input.
		this.addQuestionToSurveyDependInfoText = "A question can only depend on elements with input " +
												"\nmethod automatic, yes/no or multiple choice";
		this.addQuestionToSurveySelectElementText = "Select element";
		this.modifyElementTitle = "Modify existing element";
		this.addQuestionToSurveyInstructionTitle = "Instruction";
		this.dependencyElementsTitle = "Select an element";
		this.dependencyElementsInfo = "Mark out an element and press OK";
		this.dependencyElementsNoElementsTitle = "No available elements";
		// The \n breaks this message into two lines, starting the second line at 'Alternatively'.
		this.dependencyElementsNoElementsText = "There are no elements in the survey to depend on. " +
												"\nAlternatively they are already included as dependencies for this question.";
		this.selectDependencyAddDependencyText = "Add dependency";
		this.selectDependencyLessThanText = "Less than:";
		this.selectDependencyLargerThanText = "Larger than:";
		this.dependencyTablePopupMenuRemoveText = "Remove dependency";
		this.pleaseWaitText = "Please wait...";
		this.openSurveyWaitText = "Opening survey";
		this.createSurveyWaitText = "Initialising survey creator";
		this.answerAddedAlreadyTitle = "Answer already added";
		this.answerAddedAlreadyText = "You have already added this answer, please add another one.";
		this.addQuestionTitle = "Add new question";
		this.addQuestionText = "Type your question here:";
		this.addMeasurementTitle = "Add new measurement method";
		this.addMeasurementText = "Type the name of your method here:";
		this.selectParticipationTitle = "Select participants for your created survey";
		this.availableParticipantTitle = "Available participants";
		this.selectPanelTitle = "Selection";
		this.selectAllButtonText = "Select All";
		this.deselectAllButtonText = "Deselect All";
		this.managePTitle = "Manage Participants";
		this.participantTitle = "Available participants";
		this.addParticipantText = "Add Participant";
		this.removeParticipantText = "Remove Participant(s)";
		// Gender is represented by the single letters M and F rather than full words.
		this.maleLetter = "M";
		this.femaleLetter = "F";
		this.addParticipantDialogTitle = "Add new participant";
		this.addParticipantInfoTitle = "Participant details";
		this.firstNameText = "Firstname:";
		this.lastNameText = "Lastname:";
		this.genderText = "Gender:";
		this.ageText = "Age:";
		this.commentText = "Comment";
		this.phoneNoText = "Phone number:";
		this.getResultsInfo = "Select a survey fromt the list";
		this.getResultsTitle = "Survey Results";
		this.sendingSMSText = "Please wait while sending SMS...";
		this.sendingSMSTitle = "Notifying participants";
		// This is the last assignment; a field added to Language also needs an assignment here,
		// otherwise English leaves it null.
		this.configurationTitle = "Argos Settings";
	}
}
