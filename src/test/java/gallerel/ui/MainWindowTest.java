package gallerel.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gallerel.ui.action.ActionContainer;
import gallerel.ui.listener.TrayIconMouseListener;
import gallerel.ui.menu.MainMenuPanel;

import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

/**
 * The main window as the start brings it up, on an embedded database in a temporary directory
 * that other tests may share. Needs a display (Xvfb on CI).
 */
public class MainWindowTest {

	@Test
	public void storedConfigurationShowsMainMenuAndTrayClickBringsItBack() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		final MainWindow mainWindow = UITestSupport.startOnMainMenu();
		final JFrame frame = UITestSupport.onEventThread(new Callable<JFrame>() {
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
