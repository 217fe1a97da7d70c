package gallerel.ui.action.surveytreetable;

import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.Access;
import gallerel.ui.tree.SurveyTreeNode;
import gallerel.ui.treetable.SurveyTreeTable;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.tree.TreePath;

/**
 * Handles both DELETE_GROUP and DELETE_ELEMENT commands. For any other command, the prompt text
 * and title stay null.
 */
public class DeleteNodeAction extends AbstractAction {

	private static final long serialVersionUID = 2119960305853811919L;
	/**
	 * Index of the "yes" entry in the options array. Closing the prompt returns -1, so nothing is
	 * deleted.
	 */
	private static final int DELETE_NODE = 0;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.
	 * ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		// Getting access to instance
		Access access = Access.getInstance();

		// Getting tree table of current survey
		SurveyTreeTable treeTable = access.getCurrentSurvey()
				.getCurrentSurveyTreeTable();

		// Getting selected row
		int selectedRow = treeTable.getSelectedRow();

		// Message text
		String deleteText = null;
		// Message title
		String deleteTitle = null;

		// Directed at specific node type
		boolean deleteGroup = false;

		// Checking if group is going to be deleted
		if (e.getActionCommand().equals(
				Enumeration.ActionCommand.DELETE_GROUP.toString())) {

			// Setting text
			deleteText = access.getMainWindow().getLanguage().deleteGroupText;

			// Setting title
			deleteTitle = access.getMainWindow().getLanguage().deleteGroupTitle;

			// Setting flag
			deleteGroup = true;
		} else if (e.getActionCommand().equals(
				Enumeration.ActionCommand.DELETE_ELEMENT.toString())) {

			// Setting text
			deleteText = access.getMainWindow().getLanguage().deleteElementText;

			// Setting title
			deleteTitle = access.getMainWindow().getLanguage()
					.deleteElementTitle;
		}

		// Checking if element is selected
		if (selectedRow >= 0) {

			// Getting tree path of node to be deleted
			TreePath deletePath = treeTable.getPathForRow(selectedRow);

			// Getting node path
			Object[] elements = deletePath.getPath();

			// Getting node for deletion
			SurveyTreeNode deleteNode = (SurveyTreeNode) elements[elements.length - 1];

			// Checking if group is deleted for delete group action
			if (deleteGroup) {
				// For a group delete with an element row selected, the element's parent is deleted
				// instead. This moves up only one level.
				if (!deleteNode.isGroupNode()) {

					// Setting new node
					deleteNode = deleteNode.getParent();
				}
			}

			// Setting option strings
			String[] options = {
					access.getMainWindow().getLanguage().yesText,
					access.getMainWindow().getLanguage().noText };

			// Asking if node is going to be deleted
			int optionChosen = JOptionPane.showOptionDialog(null, deleteText
					+ deleteNode.getName() + " ?", deleteTitle, JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

			// Checking if node is going to be deleted
			if (optionChosen == DELETE_NODE) {

				// Deleting an element
				treeTable.removeElement(deleteNode.getParent(), deleteNode);
			}
		} else {

			// Displaying notification
			JOptionPane.showMessageDialog(access.getMainWindow()
					.getMainFrame(), access.getMainWindow().getLanguage()
					.nodeNotSelectedText, access.getMainWindow().getLanguage()
					.nodeNotSelectedTitle, JOptionPane.ERROR_MESSAGE);
		}
	}
}
