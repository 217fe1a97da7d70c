package gallerel.ui.action.selectparticipantdialog;

import gallerel.logic.Applogic;
import gallerel.ui.Access;
import gallerel.ui.dialog.SelectParticipantDialog;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class RemoveParticipantsAction extends AbstractAction {
	private static final long serialVersionUID = -6047529282381188685L;

	/**
	 * showOptionDialog returns the index of the chosen option; the first option (yes) is index 0,
	 * which equals YES_OPTION. Closing the dialog returns -1 and counts as no.
	 */
	private static final int REMOVE = JOptionPane.YES_OPTION;

	public RemoveParticipantsAction() {
	}

	public void actionPerformed(ActionEvent a) {
		SelectParticipantDialog panel = (SelectParticipantDialog) Access
				.getInstance().getCurrentDialog();
		JTable table = panel.getParticipantTable();
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		Applogic applogic = Access.getInstance().getApplogic();

		/*
		 * Fetches the selected rows from the table, and creates a integer array
		 * of the size of the number of rows in the table that are selected
		 */
		int[] selectedRows = table.getSelectedRows();

		if (selectedRows.length == 0) {
			showErrorDialog("Please select a participant to remove.");

		} else if (selectedRows.length == 1) {
			int choice = showConfirmationDialog("Are you sure you want to "
					+ "remove the selected participant?");
			if (choice == REMOVE) {
				// The participant is deleted first because its id is read from the row that is
				// removed next.
				removeParticipant(model, applogic, selectedRows[0]);
				model.removeRow(selectedRows[0]);
				model.fireTableDataChanged();
			}
			/*
			 * Removes ALL the selected elements from the table and the
			 * database. Code that involves an ArrayList is used
			 * because when X number of items in a table are to be deleted, the
			 * rows they are at does not correspond to the indexes in the array
			 * of the selected rows
			 */
		} else {
			int choice = showConfirmationDialog("Are you sure you want to "
					+ "remove the " + selectedRows.length
					+ " selected participants?");
			if (choice == REMOVE) {
				List<Integer> list = new ArrayList<>();
				// All deletions happen before any row is removed, so every selected index still
				// points at its original row.
				for (int i = 0; i < selectedRows.length; i++) {
					list.add(Integer.valueOf(selectedRows[i]));
					removeParticipant(model, applogic, selectedRows[i]);
				}

				for (int j = 0; j < list.size(); j++) {
					// Each earlier removal shifts later rows up by one; selected rows 2, 5 and 7
					// are removed as 2, 4 and 5.
					model.removeRow(list.get(j).intValue() - j);
					model.fireTableDataChanged();
				}
			}
		}
	}

	private void removeParticipant(DefaultTableModel model,
			Applogic applogic, int row) {
		// Column 0 holds the participant id as a Long.
		Long participantId = (Long) model.getValueAt(row, 0);
		applogic.deleteParticipant(participantId);
	}

	private int showConfirmationDialog(String message) {
		Object[] options = {
				Access.getInstance().getMainWindow().getLanguage().yesText,
				Access.getInstance().getMainWindow().getLanguage().noText };

		return JOptionPane.showOptionDialog(null, message, "Confirm removal",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				options, options[0]);
	}

	private void showErrorDialog(String message) {
		JOptionPane.showMessageDialog(Access.getInstance().getMainWindow()
				.getMainFrame(), message, "Could not remove participant",
				JOptionPane.ERROR_MESSAGE);
	}
}
