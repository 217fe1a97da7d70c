/*
 * Deletes the question or measurement selected in the current survey's table, with the action
 * command choosing which. Both paths read the selected row through the table's TableSorter and ask
 * the user to confirm with the element's name. Only on a yes do they call Applogic to delete by id
 * and reload the table model. With no row selected, an error message is shown instead.
 */
package gallerel.ui.action.elementPanel;

import gallerel.ui.Access;
import gallerel.ui.table.ColouredTable;
import gallerel.ui.table.TableSorter;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
* Class for the event of deleting a survey element.
* 
*/
public class DeleteElementAction extends AbstractAction {

	private static final long serialVersionUID = -1162250711627578338L;
	
	/**
	 * Matches index 0 of the options array in showVerifyDialog, the yes text, which
	 * showOptionDialog returns when that button is chosen.
	 */
	private static int DELETE_ELEMENT = 0;

	@Override
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		if ("question".equals(command)) {
			deleteQuestion();
		}
		else if ("measurement".equals(command)) {
			deleteMeasurement();
		}
	}
	
	/**
	 * Delete a question.
	 */
	private void deleteQuestion() {
		ColouredTable questionTable = Access.getInstance().getCurrentSurvey().getQuestionTable();
		//get the selected row
		int selectedRow = questionTable.getSelectedRow();
		// getSelectedRow returns -1 when nothing is selected, which leads to the error message.
		if (selectedRow >= 0) {
			TableSorter tableSorter = (TableSorter) questionTable.getDataModel();
			// The sorter's column -1 is read as the element's Long id, and column 0 as its display
			// name.
			Long questionId = (Long) tableSorter.getValueAt(selectedRow, -1);
			int selection = showVerifyDialog((String) (tableSorter.getValueAt(selectedRow, 0)));
			if (selection == DELETE_ELEMENT) {
				Access.getInstance().getApplogic().deleteQuestion(questionId);
				Access.getInstance().getCurrentSurvey().getQuestionTableModel().getUpdatedData();
			}
		} else {
			showNoElementSelectedDialog();
		}
	}
	
	/**
	 * Delete a measurement.
	 */
	private void deleteMeasurement() {
		ColouredTable measurementTable = Access.getInstance().getCurrentSurvey().getMeasurementTable();
		//get the selected row
		int selectedRow = measurementTable.getSelectedRow();
		if (selectedRow >=0 ) {
			TableSorter tableSorter = (TableSorter) measurementTable.getDataModel();
			Long measurementId = (Long) tableSorter.getValueAt(selectedRow, -1);
			int selection = showVerifyDialog((String) (tableSorter.getValueAt(selectedRow, 0)));
			if (selection == DELETE_ELEMENT) {
				Access.getInstance().getApplogic().deleteMeasurement(measurementId);
				Access.getInstance().getCurrentSurvey().getMeasurementTableModel().getUpdatedData();
			}
		} else {
			showNoElementSelectedDialog();
		}
	}
	
	/**
	 * Show a verification dialog.
	 * @param name the name of the element to delete
	 * @return the index of the chosen option
	 */
	private int showVerifyDialog(String name) {
		final Object[] options = {Access.getInstance().getMainWindow().getLanguage().yesText,
				Access.getInstance().getMainWindow().getLanguage().noText};
		final Component component = null;
		String message = "Are you sure you want to delete " + name;
		String title = "Confirm element deletion";
		int optionType = JOptionPane.YES_NO_OPTION;
		int messageType = JOptionPane.QUESTION_MESSAGE;
		Icon icon = null;
		// Returns 0 for yes, 1 for no, and JOptionPane.CLOSED_OPTION (-1) if the dialog is closed.
		// For example, choosing no gives 1, which differs from DELETE_ELEMENT, so nothing is
		// deleted. The null parent makes JOptionPane use its shared default frame as owner.
		return JOptionPane.showOptionDialog(component,message,title,optionType,messageType,icon,options,options[0]);
	}
	
	/**
	 * Pop-up dialogue indicating that a survey element must be selected for deletion.
	 */
	private void showNoElementSelectedDialog() {
		JOptionPane.showMessageDialog(Access.getInstance().getMainWindow().getMainFrame(),
				"No element was selected for deletion.","Error deleting element",JOptionPane.ERROR_MESSAGE);
	}

}
