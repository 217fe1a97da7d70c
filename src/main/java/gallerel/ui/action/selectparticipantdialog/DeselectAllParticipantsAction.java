/*
 * Clears the check column (column 1) of every row in the current SelectParticipantDialog's
 * participant table, and fires a cell update for each row so the table redraws it.
 */
package gallerel.ui.action.selectparticipantdialog;

import gallerel.ui.Access;
import gallerel.ui.dialog.SelectParticipantDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class DeselectAllParticipantsAction extends AbstractAction {
	private static final long serialVersionUID = -3100594998259191633L;

	public DeselectAllParticipantsAction() {
	}

	/**
	 * EFFECTS: Deselects all the participants in the currently active
	 * SelectParticipantDialog
	 */
	public void actionPerformed(ActionEvent e) {
		SelectParticipantDialog dialog = (SelectParticipantDialog) Access
				.getInstance().getCurrentDialog();
		JTable table = dialog.getParticipantTable();

		DefaultTableModel model = (DefaultTableModel) table.getModel();
		// The row count is read from the table view; with zero rows the loop does nothing.
		int rcnt = table.getRowCount();

		for (int r = 0; r < rcnt; r++) {
			model.setValueAt(Boolean.FALSE, r, 1);
			model.fireTableCellUpdated(r, 1);
		}
	}
}
