/*
 * Builds the survey editing screen. doInBackground shows a wait dialog and creates a
 * CreateSurveyPane, either empty or for an existing survey id. It registers the pane with the
 * current survey and returns the menu bar and the pane in that order. done, on the event thread,
 * installs the menu bar on the main frame and replaces the main panel's contents with the pane.
 */
package gallerel.ui.worker;

import gallerel.logic.survey.CurrentSurvey;
import gallerel.ui.Access;
import gallerel.ui.dialog.WaitDialog;
import gallerel.ui.localization.Language;
import gallerel.ui.menu.SurveyMenuBar;
import gallerel.ui.panel.CreateSurveyPane;
import gallerel.ui.thread.WaitThread;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingWorker;

/**
 *	A SwingWorker for creating a Survey.
 */

public class SurveyCreatorWorker extends SwingWorker<List<JComponent>, Void> {
    /**
     * Read only when isNewSurvey is false; the no-argument constructor leaves it at 0.
     */
    private long surveyID = 0;
    private boolean isNewSurvey;
    private Access access = Access.getInstance();
    public static final Logger logger = Logger.getLogger(SurveyCreatorWorker.class.getName());
    
    /**
     *	Constructor
     */
    public SurveyCreatorWorker() {
        isNewSurvey = true;
    }
    
    /**
     *	Constructor
     *	@param	survId the id of the survey
     */
    public SurveyCreatorWorker(long survId) {
    	isNewSurvey = false;
        surveyID = survId;
    }

    protected List<JComponent> doInBackground() throws Exception {
        CurrentSurvey currSurvey = Access.getInstance().getCurrentSurvey();
        Language lang = Access.getInstance().getMainWindow().getLanguage();
        // The pane is sized from the screen: on a screen 1080 pixels high, height is 864 and
        // barHeight 818, with a fixed width of 1200.
        int height = (int) (Toolkit.getDefaultToolkit().getScreenSize().height * 0.8);
        int width = 1200, barHeight = height  - 46;

        List<JComponent> swingComponents = new ArrayList<JComponent>();
        /* Add the menu bar */
        swingComponents.add(SurveyMenuBar.getInstance());
        
        WaitDialog waitDialog = WaitDialog.getInstance();
        // In both branches the wait thread is started before the pane is constructed, so the wait
        // dialog is showing while construction runs.
        WaitThread t = new WaitThread(waitDialog);
        /* Add body components to the body */
        if (isNewSurvey) {
            waitDialog.setBorderTitle(lang.createSurveyWaitText);
            waitDialog.setMessage(lang.pleaseWaitText);
            t.start();
            CreateSurveyPane createSurveyPane = new CreateSurveyPane(width, barHeight);
            currSurvey.setCreateSurveyPane(createSurveyPane);
            swingComponents.add(createSurveyPane);
        } else {
            waitDialog.setBorderTitle(lang.openSurveyWaitText);
            waitDialog.setMessage(lang.pleaseWaitText);
            t.start();
            // Opening an existing survey installs a fresh OpenSurveyWorker in Access before the
            // pane is built with the survey id.
            access.setOpenSurveyWorker(new OpenSurveyWorker());
            CreateSurveyPane createSurveyPane = new CreateSurveyPane(width, barHeight, surveyID);
            currSurvey.setCreateSurveyPane(createSurveyPane);
            swingComponents.add(createSurveyPane);
        }
        /* Return components in a List */
        return swingComponents;
    }

    protected void done() {
        try {
            // The list order matters: index 0 is cast to JMenuBar and index 1 to JSplitPane, so
            // CreateSurveyPane has to be a JSplitPane.
            List<JComponent> components = get();
            JFrame mainFrame = access.getMainWindow().getMainFrame();
            mainFrame.setJMenuBar((JMenuBar) components.get(0));
            JPanel mainPanel = access.getMainWindow().getMainPanel();
            // Clearing the panel first makes the pane its only child; revalidate and validate then
            // lay out the new component tree.
            mainPanel.removeAll();
            mainPanel.setLayout(new BorderLayout());
            mainPanel.add((JSplitPane) components.get(1));
            mainPanel.revalidate();
            mainFrame.validate();
        } catch (ExecutionException e) {
            logger.log(Level.SEVERE, "Unable to evaluate work done in background thread", e);
        } catch (InterruptedException e) {
            // Do nothing
        }
    }
}
