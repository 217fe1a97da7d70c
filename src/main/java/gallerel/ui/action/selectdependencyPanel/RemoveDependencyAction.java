/*
 * Removes the dependency row selected in the current ElementPropertiesDialog's dependency table
 * and lowers the dependants count of the element that row refers to; with no row selected it only
 * shows an error message.
 */
package gallerel.ui.action.selectdependencyPanel;

import gallerel.logic.survey.ElementProperties;
import gallerel.ui.Access;
import gallerel.ui.dialog.ElementPropertiesDialog;
import gallerel.ui.table.ColouredTable;
import gallerel.ui.table.DependencyTableModel;

import java.awt.event.ActionEvent;
import java.util.UUID;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

public class RemoveDependencyAction extends AbstractAction {
	private static final long serialVersionUID = -5693545106189104089L;

	public RemoveDependencyAction() {
	}

	/**
	 * EFFECTS: Removes the selected dependency and lowers the dependants
	 * number of its element.
	 */
	public void actionPerformed(ActionEvent e) {
		ElementPropertiesDialog panel = (ElementPropertiesDialog) Access
				.getInstance().getCurrentDialog();
		ColouredTable table = panel.getDependencyPanel().getDependencyTable();
		// getSelectedRow returns -1 when nothing is selected, which sends control to the error
		// branch below.
		int row = table.getSelectedRow();

		if (row >= 0) {
			// Column -1 of the model yields the row's element UUID, which is resolved through the
			// current survey tree to that element's properties.
			DependencyTableModel model = (DependencyTableModel) table
					.getDataModel();

			// Get the dependency information
			ElementProperties dependency = (ElementProperties) Access
					.getInstance().getCurrentSurvey()
					.getCurrentSurveyTreeTable().getRoot()
					.getNodeFromUUID(((UUID) model.getValueAt(row, -1)))
					.getProperties();
			// Subtract one from the dependants number
			dependency.setDependants(dependency.getDependants() - 1);

			// The row is deleted only after its UUID has been read, since the lookup above needs
			// it.
			model.deleteRow(row);
			model.fireTableDataChanged();
		} else {
			JOptionPane.showMessageDialog(Access.getInstance().getMainWindow()
					.getMainFrame(), "Please select a dependency from the table.",
					"Unable to remove dependency", JOptionPane.ERROR_MESSAGE);
		}
	}
}
