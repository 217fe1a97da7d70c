package gallerel.ui.action.mainmenupanel;

import static gallerel.ui.UITestSupport.fireLater;
import static gallerel.ui.UITestSupport.onEventThread;
import static gallerel.ui.UITestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gallerel.logic.enumerate.Enumeration.ActionCommand;
import gallerel.ui.Access;
import gallerel.ui.MainWindow;
import gallerel.ui.UITestSupport;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.dialog.OpenItemDialog;

import java.awt.GraphicsEnvironment;

import org.junit.Assume;
import org.junit.Test;

/**
 * The list of existing surveys: Open with no survey selected.
 */
public class ExistingSurveysActionTest {

	@Test
	public void openWithoutSelectionShowsAMessageAndKeepsTheList() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		UITestSupport.registerComponents();
		MainWindow.getInstance();
		fireLater(ActionContainer.openSurveyAction, ActionCommand.SHOW_DIALOG.toString());
		waitFor(() -> Access.getInstance().getCurrentDialog() instanceof OpenItemDialog
				&& Access.getInstance().getCurrentDialog().isShowing());
		final OpenItemDialog dialog = (OpenItemDialog) Access.getInstance().getCurrentDialog();
		try {
			assertEquals(-1, (int) onEventThread(() -> dialog.getTable().getSelectedRow()));
			fireLater(ActionContainer.openSurveyAction, ActionCommand.OPEN_SELECTED_ITEM.toString());
			assertEquals("Please select a survey from the table", UITestSupport.closeMessage());
			assertTrue(dialog.isShowing());
			assertSame(dialog, Access.getInstance().getCurrentDialog());
		} finally {
			onEventThread(() -> {
				dialog.setVisible(false);
				return null;
			});
		}
	}
}
