package gallerel.ui;

import gallerel.logic.Applogic;
import gallerel.logic.survey.CurrentSurvey;
import gallerel.ui.worker.OpenSurveyWorker;

import java.awt.Component;

/**
 * The main access class of galleRel. It provides an object to access the most important contexts in the program.
 *
 */
public class Access {

    /**
     * Created on the first getInstance call without any locking, and never replaced afterwards.
     */
    private static Access instance;
    private MainWindow mainWindow;
    private Component currentDialog;
    private Applogic applogic;
    private OpenSurveyWorker openSurveyWorker;
    /**
     * Taken from the CurrentSurvey singleton when Access is constructed. setCurrentSurvey can
     * later replace it.
     */
    private CurrentSurvey currentSurvey = CurrentSurvey.getInstance();

    /**
     * The constructor is private, so getInstance is the only way to get an Access. It also fetches
     * the Applogic singleton once.
     */
    private Access() {
        applogic = Applogic.getInstance();
    }

    /**
     * Return the singleton instance of the class
     * @return an instance of the Access class
     */
    public static Access getInstance() {
        if(instance == null) {
            instance = new Access();
        }
        return instance;
    }

    /**
     * Returns the current open dialog
     * @return java.awt.Component of the current open dialog
     */
    public Component getCurrentDialog() {
        // Reads through the static instance. Since only getInstance constructs one, this is the
        // same object as this.
        return instance.currentDialog;
    }

    /**
     * Sets the field currentDialog to the specified Component
     * @param currentDialog
     */
    public void setCurrentDialog(Component currentDialog) {
        // Set by MainWindow when it shows the configuration dialog. Nothing here clears it when a
        // dialog closes.
        instance.currentDialog = currentDialog;
    }

    /**
     * Returns the main window of galleRel
     * @return the MainWindow object
     */
    public MainWindow getMainWindow() {
        return instance.mainWindow;
    }

    /**
     * Sets the main window of galleRel, should only be called once
     * @param mainWindow
     */
    public void setMainWindow(MainWindow mainWindow) {
        // MainWindow calls this from its constructor, so each new MainWindow replaces the previous
        // one here.
        instance.mainWindow = mainWindow;
    }

    /**
     * Gets the value of the applogic property.
     *
     * @return
     *     possible object is
     *     {@link Applogic}
     *
     */
    public Applogic getApplogic() {
        return instance.applogic;
    }


    /**
     * Gets the value of the openSurveyWorker property.
     *
     * @return
     *     possible object is
     *     {@link OpenSurveyWorker}
     *
     */
    public OpenSurveyWorker getOpenSurveyWorker() {
        // Null until setOpenSurveyWorker has been called.
        return instance.openSurveyWorker;
    }

    /**
     * Sets the value of the openSurveyWorker property.
     *
     * @param
     *     openSurveyWorker:
     *     allowed object is
     *     {@link OpenSurveyWorker}
     *
     */
    public void setOpenSurveyWorker(OpenSurveyWorker openSurveyWorker) {
        instance.openSurveyWorker = openSurveyWorker;
    }

    /**
     * Gets the value of the CurrentSurvey property.
     *
     * @return
     *     possible object is
     *     {@link CurrentSurvey}
     *
     */
    public CurrentSurvey getCurrentSurvey() {
        return currentSurvey;
    }

    /**
     * Sets the CurrentSurvey to the provided CurrentSurvey
     *
     * @param currentSurvey allowed object is
     *                      {@link CurrentSurvey}
     */
    public void setCurrentSurvey(CurrentSurvey currentSurvey) {
        this.currentSurvey = currentSurvey;
    }
}
