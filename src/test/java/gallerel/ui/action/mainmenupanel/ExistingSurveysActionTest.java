/*
 * Drives the open-survey dialog. The first test makes a main window without the full start and
 * presses Open with nothing selected, expecting a message while the dialog stays current. The
 * second test stores a survey row and minimal XML directly, marks the survey distributed, selects
 * its row by id and opens it. It waits until the worker is done and the wait dialog is hidden,
 * then compares both dates with the stored row in milliseconds.
 */
package gallerel.ui.action.mainmenupanel;

import static gallerel.ui.UITestSupport.fireLater;
import static gallerel.ui.UITestSupport.onEventThread;
import static gallerel.ui.UITestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gallerel.logic.Applogic;
import gallerel.logic.enumerate.Enumeration.ActionCommand;
import gallerel.logic.survey.SurveyProperties;
import gallerel.ui.Access;
import gallerel.ui.MainWindow;
import gallerel.ui.UITestSupport;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.dialog.OpenItemDialog;
import gallerel.ui.dialog.WaitDialog;
import gallerel.ui.table.ColouredTable;

import solrevia.DBComponent;
import solrevia.hibernate.tables.Survey;

import java.awt.GraphicsEnvironment;

import org.junit.Assume;
import org.junit.Test;

/**
 * The list of existing surveys: Open with no survey selected, and a distributed survey opened.
 */
public class ExistingSurveysActionTest {

	@Test
	public void openWithoutSelectionShowsAMessageAndKeepsTheList() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		// Only the components are registered; no configuration is added and the window is not
		// started.
		UITestSupport.registerComponents();
		// Ensures a main window exists before actions are fired.
		MainWindow.getInstance();
		fireLater(ActionContainer.openSurveyAction, ActionCommand.SHOW_DIALOG.toString());
		waitFor(() -> Access.getInstance().getCurrentDialog() instanceof OpenItemDialog
				&& Access.getInstance().getCurrentDialog().isShowing());
		final OpenItemDialog dialog = (OpenItemDialog) Access.getInstance().getCurrentDialog();
		try {
			// -1 means no row is selected. The cast unboxes the Integer so the int overload of
			// `assertEquals` is used.
			assertEquals(-1, (int) onEventThread(() -> dialog.getTable().getSelectedRow()));
			fireLater(ActionContainer.openSurveyAction, ActionCommand.OPEN_SELECTED_ITEM.toString());
			assertEquals("Please select a survey from the table", UITestSupport.closeMessage());
			assertTrue(dialog.isShowing());
			// The refusal keeps this same dialog as the current one.
			assertSame(dialog, Access.getInstance().getCurrentDialog());
		} finally {
			// Hidden in `finally` so that a failed assertion does not leave the dialog showing.
			onEventThread(() -> {
				dialog.setVisible(false);
				return null;
			});
		}
	}

	@Test
	public void distributedSurveyOpensWithItsOwnDistributedAndCreatedDates() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		MainWindow mainWindow = UITestSupport.startOnMainMenu();
		DBComponent db = mainWindow.dbComponent;
		try {
			final long id = db.addSurvey("Walk", "Cy", DBComponent.SurveyStatus.NOT_DISTRIBUTED.toString());
			// Minimal XML: the namespace, the survey id as an attribute and an Info block with
			// title, description and author.
			db.storeSurveyXML(id, ("<Survey xmlns=\"http://ablab03.cs.uit.no/gallerel\" id=\"" + id + "\"><Info>"
					+ "<title>Walk</title><description>Daily</description><author>Cy</author></Info></Survey>").getBytes("UTF-8"));
			// The 20 ms pause makes the distributed date later than the created date, so a swap of
			// the two would fail the checks.
			Thread.sleep(20);
			Applogic.getInstance().setSurveyDistributed(id);

			fireLater(ActionContainer.openSurveyAction, ActionCommand.SHOW_DIALOG.toString());
			final ColouredTable table = UITestSupport.waitForShowing(OpenItemDialog.class).getTable();
			onEventThread(() -> {
				for (int row = 0; row < table.getRowCount(); row++) {
					// Value column -1 of the data model holds the survey id, which locates the row
					// for this survey among rows from other tests.
					if (Long.valueOf(id).equals(table.getDataModel().getValueAt(row, -1))) {
						table.setRowSelectionInterval(row, row);
					}
				}
				return null;
			});
			fireLater(ActionContainer.openSurveyAction, ActionCommand.OPEN_SELECTED_ITEM.toString());
			// All three conditions must hold: the current survey has this id, the opening worker
			// is done and the wait dialog is gone.
			waitFor(() -> Access.getInstance().getCurrentSurvey().getSurveyProperties().getId() == id
					&& Access.getInstance().getOpenSurveyWorker().isDone() && !WaitDialog.getInstance().isShowing());
			SurveyProperties opened = Access.getInstance().getCurrentSurvey().getSurveyProperties();
			Survey stored = (Survey) db.getEntryFromTable(id, "Survey");
			// Both dates are compared in milliseconds, `Date.getTime` against
			// `Calendar.getTimeInMillis`.
			assertEquals(stored.getDistributedDate().getTime(), opened.getDistributedDate().getTimeInMillis());
			assertEquals(stored.getCreatedDate().getTime(), opened.getCreatedCalendar().getTimeInMillis());
		} finally {
			mainWindow.getMainFrame().dispose();
		}
	}
}
