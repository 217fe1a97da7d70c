package gallerel.ui.listener;

import gallerel.ui.menu.TablePopupMenu;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Listens for right clicks on a table and shows its popup menu, with the delete item enabled only
 * while a row is selected.
 */
public class TablePopupListener extends MouseAdapter {

	private TablePopupMenu popupMenu;

	public TablePopupListener(TablePopupMenu popupMenu) {
		this.popupMenu = popupMenu;
	}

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
			JTable table = (JTable) e.getComponent();
			popupMenu.getDeleteMenuItem().setEnabled(table.getSelectedRow() >= 0);
			popupMenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}
}
