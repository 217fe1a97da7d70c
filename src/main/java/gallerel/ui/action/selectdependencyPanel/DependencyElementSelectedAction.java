package gallerel.ui.action.selectdependencyPanel;

import gallerel.ui.Access;
import gallerel.ui.dialog.DependencyElementsDialog;
import gallerel.ui.dialog.ElementPropertiesDialog;
import gallerel.ui.panel.SelectDependencyPanel;
import gallerel.ui.tree.SurveyTreeNode;
import gallerel.ui.treetable.SurveyTreeTable;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.tree.TreePath;

/**
 * Accepts the node picked in the dependency tree table as the dependency element, refusing group
 * nodes.
 */
public class DependencyElementSelectedAction extends AbstractAction {
	private static final long serialVersionUID = -9108245814180228710L;

	public DependencyElementSelectedAction() {

	}

	/**
	 * EFFECTS: Gets the selected element and sets it as the dependency
	 * element of the dependency panel, unless it is a group
	 */
	public void actionPerformed(ActionEvent e) {
		ElementPropertiesDialog elementProperitiesDialog = (ElementPropertiesDialog) Access
				.getInstance().getCurrentDialog();
		SelectDependencyPanel selectDependencyPanel = elementProperitiesDialog
				.getDependencyPanel();

		// Dependencydialog reference
		DependencyElementsDialog dependencyElementDialog = selectDependencyPanel
				.getDependencyElementsDialog();

		// Get the treetable
		SurveyTreeTable treeTable = dependencyElementDialog.getTreeTable();
		// Get the selected node
		TreePath path = treeTable.getPathForRow(treeTable.getSelectedRow());
		// No row selected gives no path; the picker stays open so that one can be chosen.
		if (path == null) {
			JOptionPane.showMessageDialog(Access.getInstance().getMainWindow()
					.getMainFrame(), "Please select an element within a group.",
					"No element selected", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The last path component is the selected node itself; earlier entries are its ancestors.
		Object[] nodes = path.getPath();
		// Get the element
		SurveyTreeNode node = (SurveyTreeNode) nodes[nodes.length - 1];

		// We can select only element nodes and not group nodes
		if (node.isGroupNode()) {
			// The picker dialog stays open after this message so another node can be chosen.
			JOptionPane.showMessageDialog(Access.getInstance().getMainWindow()
					.getMainFrame(),
					"You cannot select a group as a dependency, "
							+ "please select an element within a group.",
					"Wrong element selected", JOptionPane.ERROR_MESSAGE);
		} else {
			// close dependencyElementDialog
			dependencyElementDialog.setVisible(false);

			// Selected node for the dependency
			selectDependencyPanel.setSelectedDependencyElement(node);
		}
	}
}
