/*
 * Holds one shared instance of each Swing action used by the survey editor's panels and dialogs in
 * public static fields, so components look an action up by field instead of creating their own.
 * The fields stay null until init() runs, so init() must happen before any component reads them.
 * Each action is a single shared object, so any state an action keeps between calls is shared by
 * every component that uses that field. One example is the dialog AddElementAction remembers from
 * one command to the next. Several actions choose their behaviour from the ActionEvent's action
 * command, so one instance can serve more than one button.
 */
package gallerel.ui.action;

import gallerel.ui.action.createsurveypane.CloseCurrentSurveyAction;
import gallerel.ui.action.createsurveypane.DistributeSurveyAction;
import gallerel.ui.action.createsurveypane.SaveSurveyAction;
import gallerel.ui.action.elementPanel.AddElementAction;
import gallerel.ui.action.elementPanel.DeleteElementAction;
import gallerel.ui.action.elementPanel.ViewInputMethodExampleAction;
import gallerel.ui.action.elementpropertiesdialog.InputMethodSelectedAction;
import gallerel.ui.action.elementpropertiesdialog.StoreQuestionPropertiesAction;
import gallerel.ui.action.grouppropertiesdialog.ModifyGroupAction;
import gallerel.ui.action.installesmmobiledialog.AddRecipientAction;
import gallerel.ui.action.installesmmobiledialog.DeleteRecipientAction;
import gallerel.ui.action.mainmenupanel.CreateSurveyAction;
import gallerel.ui.action.mainmenupanel.ExistingSurveysAction;
import gallerel.ui.action.mainmenupanel.ExitApplicationAction;
import gallerel.ui.action.mainmenupanel.GetResultsAction;
import gallerel.ui.action.mainmenupanel.InstallEsmMobileAction;
import gallerel.ui.action.mainmenupanel.SettingsAction;
import gallerel.ui.action.selectdependencyPanel.AddDependencyAction;
import gallerel.ui.action.selectdependencyPanel.DependencyElementSelectedAction;
import gallerel.ui.action.selectdependencyPanel.RemoveDependencyAction;
import gallerel.ui.action.selectparticipantdialog.AddParticipantAction;
import gallerel.ui.action.selectparticipantdialog.DeselectAllParticipantsAction;
import gallerel.ui.action.selectparticipantdialog.RemoveParticipantsAction;
import gallerel.ui.action.selectparticipantdialog.SelectAllParticipantsAction;
import gallerel.ui.action.setargosconfigurationdialog.StoreConfigurationAction;
import gallerel.ui.action.surveytreetable.AddGroupAction;
import gallerel.ui.action.surveytreetable.DeleteNodeAction;
import gallerel.ui.action.surveytreetable.DisplayPropertiesAction;

/**
 * All members are static, so the class works as a global registry and has no instance state.
 */
public class ActionContainer {
    /**
     * Each field below is null until init() assigns it, and every later call to init() reassigns
     * it with a new instance.
     */
    public static AddGroupAction addGroupAction;
    public static AddDependencyAction addDependencyAction;
    public static AddElementAction addElementAction;
    public static AddParticipantAction addParticipantAction;
    public static AddRecipientAction addRecipientAction;
    /**
     * This is the one action that comes from this package itself. It disposes whatever dialog
     * Access currently holds as the current dialog.
     */
    public static CloseCurrentDialogAction closeCurrentDialogAction;
    public static CloseCurrentSurveyAction closeCurrentSurveyAction;
    public static CreateSurveyAction createSurveyAction;
    public static DeleteElementAction deleteElementAction;
    public static DeleteNodeAction deleteNodeAction;
    public static DeleteRecipientAction deleteRecipientAction;
    public static DependencyElementSelectedAction dependencyElementSelectedAction;
    public static DeselectAllParticipantsAction deselectAllParticipantsAction;
    public static DisplayPropertiesAction displayPropertiesAction;
    public static DistributeSurveyAction distributeSurveyAction;
    public static ExitApplicationAction exitApplicationAction;
    public static GetResultsAction getResultsAction;
    public static InputMethodSelectedAction inputMethodSelectedAction;
    public static InstallEsmMobileAction installEsmMobileAction;
    public static ModifyGroupAction modifyGroupAction;
    public static ExistingSurveysAction openSurveyAction;
    public static RemoveDependencyAction removeDependencyAction;
    public static RemoveParticipantsAction removeParticipantsAction;
    public static SaveSurveyAction saveSurveyAction;
    public static SelectAllParticipantsAction selectAllParticipantsAction;
    public static SettingsAction settingsAction;
    public static StoreConfigurationAction storeConfigurationAction;
    public static StoreQuestionPropertiesAction storeQuestionPropertiesAction;
    public static ViewInputMethodExampleAction viewInputMethodExampleAction;

    /**
     * Creates a fresh instance for every field. Calling it again replaces all instances:
     * components still holding the earlier objects keep them, while new lookups get the new ones.
     * It must run before UI components read any field, or they receive null.
     */
    public static void init() {
        addGroupAction = new AddGroupAction();
        addDependencyAction = new AddDependencyAction();
        addElementAction = new AddElementAction();
        addParticipantAction = new AddParticipantAction();
        addRecipientAction = new AddRecipientAction();
        closeCurrentDialogAction = new CloseCurrentDialogAction();
        closeCurrentSurveyAction = new CloseCurrentSurveyAction();
        createSurveyAction = new CreateSurveyAction();
        deleteElementAction = new DeleteElementAction();
        deleteNodeAction = new DeleteNodeAction();
        deleteRecipientAction = new DeleteRecipientAction();
        dependencyElementSelectedAction = new DependencyElementSelectedAction();
        deselectAllParticipantsAction = new DeselectAllParticipantsAction();
        displayPropertiesAction = new DisplayPropertiesAction();
        distributeSurveyAction = new DistributeSurveyAction();
        exitApplicationAction = new ExitApplicationAction();
        getResultsAction = new GetResultsAction();
        inputMethodSelectedAction = new InputMethodSelectedAction();
        installEsmMobileAction = new InstallEsmMobileAction();
        modifyGroupAction = new ModifyGroupAction();
        // This is the one assignment where the field name and class name differ: the
        // openSurveyAction field holds an ExistingSurveysAction.
        openSurveyAction = new ExistingSurveysAction();
        removeDependencyAction = new RemoveDependencyAction();
        removeParticipantsAction = new RemoveParticipantsAction();
        saveSurveyAction = new SaveSurveyAction();
        selectAllParticipantsAction = new SelectAllParticipantsAction();
        settingsAction = new SettingsAction();
        storeConfigurationAction = new StoreConfigurationAction();
        storeQuestionPropertiesAction = new StoreQuestionPropertiesAction();
        viewInputMethodExampleAction = new ViewInputMethodExampleAction();
    }
}
