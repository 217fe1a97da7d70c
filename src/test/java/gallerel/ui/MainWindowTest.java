package gallerel.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import argos.metadata.ServiceMetaInfo;
import argos.naming.NamingService;

import gallerel.logic.Applogic;
import gallerel.logic.GalleRelWS;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.listener.TrayIconMouseListener;
import gallerel.ui.menu.MainMenuPanel;

import solrevia.DBComponent;

import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

/**
 * The main window as the start brings it up, on an embedded database in a temporary directory
 * that other tests may share. Needs a display (Xvfb on CI).
 */
public class MainWindowTest {

	private static <T> T onEventThread(Callable<T> callable) throws Exception {
		FutureTask<T> task = new FutureTask<T>(callable);
		SwingUtilities.invokeAndWait(task);
		return task.get();
	}

	@Test
	public void storedConfigurationShowsMainMenuAndTrayClickBringsItBack() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		if (System.getProperty("gallerel.db") == null) {
			System.setProperty("gallerel.db",
					Files.createTempDirectory("gallerel-db").resolve("gallerel").toString());
		}
		DBComponent db = new DBComponent();
		db.metaInfo = new ServiceMetaInfo();
		NamingService.getInstance().register("DBComponent", db);
		NamingService.getInstance().register("GalleRelWS", new GalleRelWS());
		if (Applogic.getInstance().getNumConfigurations() == 0) {
			Applogic.getInstance().addConfiguration("127.0.0.1", "8080");
		}

		final MainWindow mainWindow = new MainWindow();
		mainWindow.dbComponent = db;
		mainWindow.startGalleRel();
		final JFrame frame = onEventThread(new Callable<JFrame>() {
			public JFrame call() {
				return mainWindow.getMainFrame();
			}
		});
		try {
			assertTrue(frame.isVisible());
			assertTrue(mainWindow.getMainPanel() instanceof MainMenuPanel);

			// Exit disposes the window; a click on the tray icon brings it back.
			final TrayIconMouseListener trayListener = new TrayIconMouseListener();
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					ActionContainer.exitApplicationAction.actionPerformed(new ActionEvent(frame, 0, null));
				}
			});
			assertFalse(frame.isVisible());
			assertFalse(frame.isDisplayable());
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					trayListener.mouseClicked(new MouseEvent(frame, MouseEvent.MOUSE_CLICKED, 0L, 0, 1, 1, 1, false));
				}
			});
			assertTrue(frame.isVisible());
		} finally {
			frame.dispose();
		}
	}
}
