/*
 * Drives the results flow end to end on a real main window. A survey is created and marked as
 * distributed and awaiting results, and the results dialog is opened. Its row is picked by id, and
 * the file chooser is approved with a name that has no extension. The test then reads the
 * confirmation message and the first line of the written file, and it is skipped when there is no
 * display.
 */
package gallerel.ui.action.mainmenupanel;

import static gallerel.ui.UITestSupport.closeMessage;
import static gallerel.ui.UITestSupport.fireLater;
import static gallerel.ui.UITestSupport.onEventThread;
import static org.junit.Assert.assertEquals;

import gallerel.logic.Applogic;
import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.MainWindow;
import gallerel.ui.UITestSupport;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.dialog.OpenItemDialog;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.JFileChooser;
import javax.swing.JTable;

import org.junit.Assume;
import org.junit.Test;

/**
 * Getting results from the main menu: a finished survey is picked from the list and its results
 * written to the file named in the file chooser.
 */
public class GetResultsActionTest {

	@Test
	public void resultsOfThePickedSurveyGoToATxtFile() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		UITestSupport.registerComponents();
		MainWindow mainWindow = new MainWindow();
		try {
			final long surveyId = Applogic.getInstance().getNewSurveyId("Walk", "Cy");
			Applogic.getInstance().setSurveyDistributed(surveyId);
			Applogic.getInstance().setWaitingResultsFrom(surveyId, 0);

			fireLater(ActionContainer.getResultsAction, Enumeration.ActionCommand.SHOW_DIALOG.toString());
			final JTable table = UITestSupport.waitForShowing(OpenItemDialog.class).getTable();
			onEventThread(new Callable<Void>() {
				public Void call() {
					for (int row = 0; row < table.getRowCount(); row++) {
						// Column -1 of the model gives the row's survey id as a Long, so the id is
						// boxed before equals; a row that doesn't match leaves the selection as it
						// is.
						if (Long.valueOf(surveyId).equals(table.getModel().getValueAt(row, -1))) {
							table.setRowSelectionInterval(row, row);
						}
					}
					return null;
				}
			});
			// Fired through fireLater so the test thread stays free to wait for the file chooser
			// this opens.
			fireLater(ActionContainer.getResultsAction, Enumeration.ActionCommand.OPEN_SELECTED_ITEM.toString());

			// A name without .txt gets it.
			final File dir = Files.createTempDirectory("results").toFile();
			final JFileChooser chooser = UITestSupport.waitForShowing(JFileChooser.class);
			onEventThread(new Callable<Void>() {
				public Void call() {
					chooser.setSelectedFile(new File(dir, "walk"));
					chooser.approveSelection();
					return null;
				}
			});
			File written = new File(dir, "walk.txt");
			// The message carries the canonical path, so a temporary directory reached through a
			// symbolic link still compares equal.
			assertEquals("Results from the selected survey were written to \n" + written.getCanonicalPath(),
					closeMessage());
			assertEquals("Survey: Walk", Files.readAllLines(written.toPath(), StandardCharsets.UTF_8).get(0));
		} finally {
			// Disposed in finally so a failed assertion doesn't leave the frame behind for later
			// tests to find.
			mainWindow.getMainFrame().dispose();
		}
	}
}
