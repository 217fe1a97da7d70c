/*
 * Runs the configuration dialog twice against a database whose Configuration rows are all deleted
 * first, so that start opens the dialog in its first-run state. Storing from that dialog must
 * replace the window's panel with the main menu and add one configuration. Storing again from the
 * dialog reopened by Settings must change that row, keep the same main menu panel and leave the
 * count at one. showingDialog waits for each dialog, and store fills it in and runs the OK action
 * on the event thread.
 */
package gallerel.ui.action.setargosconfigurationdialog;

import static gallerel.ui.UITestSupport.onEventThread;
import static gallerel.ui.UITestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gallerel.logic.Applogic;
import gallerel.ui.Access;
import gallerel.ui.MainWindow;
import gallerel.ui.UITestSupport;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.dialog.SetArgosConfigurationDialog;
import gallerel.ui.menu.MainMenuPanel;

import solrevia.DBComponent;
import solrevia.hibernate.tables.Configuration;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.util.concurrent.Callable;

import javax.swing.JPanel;

import org.junit.Assume;
import org.junit.Test;

/**
 * The configuration dialog's OK: on first run it adds the configuration and brings up the main
 * menu; from the Settings button it changes the stored one.
 */
public class StoreConfigurationActionTest {

	@Test
	public void firstRunAddsAndShowsTheMainMenuThenSettingsChangeIt() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		DBComponent db = UITestSupport.registerComponents();
		// Emptying the table gives the first-run state that the empty IP field checked below
		// relies on.
		for (Object stored : db.getAllFromTable("Configuration")) {
			db.deleteEntryFromTable(((Configuration) stored).getId(), "Configuration");
		}
		final MainWindow mainWindow = UITestSupport.start(db);
		Applogic logic = Applogic.getInstance();
		try {
			SetArgosConfigurationDialog dialog = showingDialog(null);
			assertEquals("", dialog.getIpField().getText());
			store(dialog, "10.0.0.1", "8080");
			JPanel mainMenu = mainWindow.getMainPanel();
			assertTrue(mainMenu instanceof MainMenuPanel);
			assertTrue(mainWindow.getMainFrame().isVisible());
			assertEquals(1, logic.getNumConfigurations());
			assertEquals("10.0.0.1", logic.getConfiguration().getArgosIpAddress());

			UITestSupport.fireLater(ActionContainer.settingsAction, null);
			// Passing the first dialog makes the wait hold out for a new one, rather than
			// returning the first-run dialog if it is still current.
			dialog = showingDialog(dialog);
			assertEquals("10.0.0.1", dialog.getIpField().getText());
			assertEquals("8080", dialog.getPortField().getText());
			store(dialog, "10.0.0.2", "8081");
			// The same panel instance shows that a change from Settings doesn't rebuild the main
			// menu.
			assertSame(mainMenu, mainWindow.getMainPanel());
			assertEquals(1, logic.getNumConfigurations());
			assertEquals("10.0.0.2", logic.getConfiguration().getArgosIpAddress());
			assertEquals("8081", logic.getConfiguration().getAxisPortNo());
		} finally {
			mainWindow.getMainFrame().dispose();
		}
	}

	private static SetArgosConfigurationDialog showingDialog(final Component previous) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Component dialog = Access.getInstance().getCurrentDialog();
				// A null previous matches no dialog, so on the first call any showing
				// configuration dialog is accepted.
				return dialog instanceof SetArgosConfigurationDialog && dialog != previous && dialog.isShowing();
			}
		});
		return (SetArgosConfigurationDialog) Access.getInstance().getCurrentDialog();
	}

	private static void store(final SetArgosConfigurationDialog dialog, final String ip, final String port)
			throws Exception {
		onEventThread(new Callable<Void>() {
			public Void call() {
				dialog.getIpField().setText(ip);
				dialog.getPortField().setText(port);
				// Called directly, with the dialog as the event source, instead of clicking the
				// button; the fields are set first so the action stores the new values.
				ActionContainer.storeConfigurationAction.actionPerformed(new ActionEvent(dialog, 0, null));
				return null;
			}
		});
	}
}
