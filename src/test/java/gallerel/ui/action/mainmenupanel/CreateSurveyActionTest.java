/*
 * Creates a survey from the main menu twice. First, a blank description is refused with a message
 * while the dialog stays open. Then full input closes the dialog, installs the survey menu bar and
 * shows the editing pane with its nested split panes. The stored row is checked at once once the
 * pane shows, while the saved XML is polled with `waitFor` until it holds the description.
 */
package gallerel.ui.action.mainmenupanel;

import static gallerel.ui.UITestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gallerel.ui.Access;
import gallerel.ui.MainWindow;
import gallerel.ui.UITestSupport;
import gallerel.ui.dialog.NewSurveyDialog;
import gallerel.ui.menu.SurveyMenuBar;
import gallerel.ui.panel.CreateSurveyPane;
import gallerel.ui.panel.InputMethodPanel;
import gallerel.ui.panel.MeasurementPanel;
import gallerel.ui.panel.QuestionPanel;

import solrevia.DBComponent;
import solrevia.hibernate.tables.Survey;

import java.awt.GraphicsEnvironment;
import java.util.concurrent.Callable;

import javax.swing.JSplitPane;

import org.junit.Assume;
import org.junit.Test;

/**
 * Creating a survey from the main menu, through the new survey dialog and the survey creator
 * worker.
 */
public class CreateSurveyActionTest {

	@Test
	public void emptyFieldIsRefusedAndFullInputOpensTheEditingPane() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		final MainWindow mainWindow = UITestSupport.startOnMainMenu();
		final DBComponent db = mainWindow.dbComponent;
		try {
			NewSurveyDialog dialog = UITestSupport.showNewSurveyDialog();
			// The blank description triggers the refusal.
			UITestSupport.create(dialog, "Mood", "", "Ann");
			// `closeMessage` waits for the message dialog, presses OK and returns its text.
			assertEquals("All fields must be filled in before a survey can be created", UITestSupport.closeMessage());
			assertTrue(dialog.isShowing());

			UITestSupport.create(dialog, "Mood", "Daily mood", "Ann");
			UITestSupport.waitForSurveyPane(mainWindow);
			assertFalse(dialog.isShowing());
			// The same menu bar instance is shared by every survey pane.
			assertSame(SurveyMenuBar.getInstance(), mainWindow.getMainFrame().getJMenuBar());
			CreateSurveyPane pane = (CreateSurveyPane) mainWindow.getMainPanel().getComponent(0);
			// The pane's lower half splits into the element repositories on top and the input
			// methods below. The repositories split again into questions and measurements.
			JSplitPane repositories = (JSplitPane) pane.getBottomComponent();
			JSplitPane elements = (JSplitPane) repositories.getTopComponent();
			assertTrue(elements.getTopComponent() instanceof QuestionPanel);
			assertTrue(elements.getBottomComponent() instanceof MeasurementPanel);
			assertTrue(repositories.getBottomComponent() instanceof InputMethodPanel);

			// Stored, and its XML saved with what was entered.
			final long id = Access.getInstance().getCurrentSurvey().getSurveyProperties().getId();
			// Read without waiting, since the row already exists by the time the pane shows.
			Survey survey = (Survey) db.getEntryFromTable(id, "Survey");
			assertEquals("Mood", survey.getTitle());
			assertEquals("Ann", survey.getAuthor());
			// The XML comes in a save that can land later, so it is polled for up to 30 seconds.
			waitFor(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					return new String(db.getSurveyXML(id), "UTF-8").contains("<description>Daily mood</description>");
				}
			});
		} finally {
			mainWindow.getMainFrame().dispose();
		}
	}
}
