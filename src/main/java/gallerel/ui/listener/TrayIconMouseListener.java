package gallerel.ui.listener;

import gallerel.ui.Access;

import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;

/**
 * Listens for clicks on the tray icon: a click brings the main window back, shown, not
 * minimized and in front.
 */
public class TrayIconMouseListener extends MouseAdapter {

	@Override
	public void mouseClicked(MouseEvent e) {
		// Before a configuration is stored only the configuration dialog is up, and the main frame
		// has not been built yet.
		if (Access.getInstance().getMainWindow().getMainPanel() == null) {
			return;
		}
		JFrame mainFrame = Access.getInstance().getMainWindow().getMainFrame();
		mainFrame.setVisible(true);
		mainFrame.setExtendedState(mainFrame.getExtendedState() & ~Frame.ICONIFIED);
		mainFrame.toFront();
	}
}
