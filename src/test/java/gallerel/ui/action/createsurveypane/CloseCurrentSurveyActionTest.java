/*
 * Drives a running main window. It creates a survey through the new-survey dialog, waits for the
 * first save of its XML, edits the intro text and fires the close action on the event thread. It
 * then checks that the main menu is back with no menu bar and that a later save holds the edit.
 * Saved XML is polled with `waitFor`, which gives up after 30 seconds. The test is skipped when
 * there is no display.
 */
package gallerel.ui.action.createsurveypane;

import static gallerel.ui.UITestSupport.onEventThread;
import static gallerel.ui.UITestSupport.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gallerel.ui.Access;
import gallerel.ui.MainWindow;
import gallerel.ui.UITestSupport;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.menu.MainMenuPanel;

import solrevia.DBComponent;

import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.util.concurrent.Callable;

import org.junit.Assume;
import org.junit.Test;

/**
 * Closing the open survey from its pane.
 */
public class CloseCurrentSurveyActionTest {

	@Test
	public void closeSavesTheSurveyAndBringsBackTheMainMenu() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		final MainWindow mainWindow = UITestSupport.startOnMainMenu();
		final DBComponent db = mainWindow.dbComponent;
		try {
			UITestSupport.create(UITestSupport.showNewSurveyDialog(), "Sleep", "Nightly", "Bo");
			UITestSupport.waitForSurveyPane(mainWindow);
			final long id = Access.getInstance().getCurrentSurvey().getSurveyProperties().getId();
			// The save made when the survey was created.
			waitFor(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					// The stored XML bytes are decoded as UTF-8 and searched for the title
					// element.
					return new String(db.getSurveyXML(id), "UTF-8").contains("<title>Sleep</title>");
				}
			});

			// Setting the text and firing close in one event-thread call means the close sees the
			// edited intro text.
			onEventThread(new Callable<Void>() {
				public Void call() {
					Access.getInstance().getCurrentSurvey().getCurrentSurveyInfoPanel().getIntroArea().setText("Good night");
					ActionContainer.closeCurrentSurveyAction.actionPerformed(new ActionEvent(mainWindow.getMainFrame(), 0, null));
					return null;
				}
			});
			// Checked right after `onEventThread` returns, because the action ran to completion
			// inside `invokeAndWait`.
			assertTrue(mainWindow.getMainPanel() instanceof MainMenuPanel);
			assertSame(mainWindow.getMainPanel(), mainWindow.getMainFrame().getContentPane().getComponent(0));
			assertNull(mainWindow.getMainFrame().getJMenuBar());
			// The intro text is saved in the `intromessage` element.
			waitFor(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					return new String(db.getSurveyXML(id), "UTF-8").contains("<intromessage>Good night</intromessage>");
				}
			});
		} finally {
			mainWindow.getMainFrame().dispose();
		}
	}
}
