package gallerel.ui.listener;

import gallerel.ui.menu.DependencyTablePopupMenu;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listens for right clicks on the dependency table and shows its popup menu, from which the
 * selected dependency can be removed.
 */
public class DependencyTableListener extends MouseAdapter {

	/**
	 * Press and release both go to showPopup because isPopupTrigger is true on press on some
	 * platforms and on release on others.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		showPopup(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		showPopup(e);
	}

	private void showPopup(MouseEvent e) {
		if (e.isPopupTrigger()) {
			DependencyTablePopupMenu.getInstance().show(e.getComponent(), e.getX(), e.getY());
		}
	}
}
