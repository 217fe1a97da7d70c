package gallerel.ui.action.selectdependencyPanel;

import gallerel.logic.survey.ElementProperties;
import gallerel.logic.xml.generated.survey.MethodType;
import gallerel.ui.Access;
import gallerel.ui.dialog.ElementPropertiesDialog;
import gallerel.ui.panel.SelectDependencyPanel;
import gallerel.ui.tree.SurveyTreeNode;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;

/**
 * Adds one row to the dependency table for the selected element and raises that element's
 * dependants count by one.
 */
public class AddDependencyAction extends AbstractAction {
	private static final long serialVersionUID = -2728655406369346224L;

	public AddDependencyAction() {
	}

	/**
	 * EFFECTS: Adds the dependency to the table and fires and update so the
	 * table can be redrawn.
	 */
	public void actionPerformed(ActionEvent e) {
		// Only valid while an ElementPropertiesDialog is the current dialog; any other dialog
		// makes this cast fail.
		ElementPropertiesDialog panel = (ElementPropertiesDialog) Access
				.getInstance().getCurrentDialog();
		SelectDependencyPanel selectDependencyPanel = panel
				.getDependencyPanel();

		// Disable the add dependency panel
		selectDependencyPanel.setEnabledAddDependencyPanel(false);

		// Get the selected node
		SurveyTreeNode node = selectDependencyPanel.getSelectedElement();

		// Create a table row
		Vector<Object> row = new Vector<Object>();
		ElementProperties dependency = (ElementProperties) node.getProperties();
		// Rows hold, in order, the UUID, the parent's name, the element's name and the condition
		// text; RemoveDependencyAction reads a UUID back from the row to find the element again.
		row.add(node.getUuid());

		row.add(node.getParent().getName());

		row.add(node.getName());

		// Increase the dependency number
		int dependants = dependency.getDependants();
		// Each added row counts once; RemoveDependencyAction takes one off, so the two must stay
		// paired.
		dependants++;
		dependency.setDependants(dependants);

		// Automatic input methods depend on a numeric value
		if (dependency.getInputMethodInfo().getInputMethod().equals(
				MethodType.AUTOMATIC)) {
			/**
			 * Selects the appropriate value depending on the selection from the
			 * radiobuttons
			 */
			if (selectDependencyPanel.getLessThanButton().isSelected()) {

				// Dependency element value
				Integer dependencyElementValue = (Integer) selectDependencyPanel
						.getDependencySpinner().getValue();

				// Add text to the dependencyElementValue
				// The condition is stored as text, e.g. a spinner value of 5 gives "< 5".
				row.add("< " + dependencyElementValue.toString());
			} else {

				// Dependency element value
				Integer dependencyElementValue = (Integer) selectDependencyPanel
						.getDependencySpinner().getValue();

				// Any radio state other than less-than produces a greater-than condition, e.g. ">
				// 5".
				row.add("> " + dependencyElementValue.toString());
			}
		} else {
			// Add the selected item from the answer combo
			row.add((String) selectDependencyPanel.getAnswerCombo()
					.getSelectedItem());
		}
		// Add the new row
		selectDependencyPanel.getDependencyTableModel().addRow(row);
		selectDependencyPanel.getDependencyTableModel()
				.fireTableDataChanged();
	}
}
