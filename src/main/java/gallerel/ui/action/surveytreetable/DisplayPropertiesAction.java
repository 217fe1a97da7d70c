package gallerel.ui.action.surveytreetable;

import gallerel.logic.enumerate.Enumeration;
import gallerel.logic.survey.ElementProperties;
import gallerel.logic.survey.GroupProperties;
import gallerel.ui.Access;
import gallerel.ui.dialog.ElementPropertiesDialog;
import gallerel.ui.dialog.GroupPropertiesDialog;
import gallerel.ui.tree.SurveyTreeNode;
import gallerel.ui.treetable.SurveyTreeTable;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.tree.TreePath;

/**
 * Action for displaying properties of selected group or question
 * 
 */
public class DisplayPropertiesAction extends AbstractAction {

	private static final long serialVersionUID = -3064060614966838242L;

	/**
	 * The last element of the selected row's tree path is the node whose properties are shown.
	 * With no row selected nothing is shown.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Getting tree table of current survey
		SurveyTreeTable treeTable = Access.getInstance().getCurrentSurvey()
				.getCurrentSurveyTreeTable();

		// Getting elements at the tree path selection
		TreePath path = treeTable.getPathForRow(treeTable.getSelectedRow());
		if (path == null) {
			return;
		}
		Object[] pathElements = path.getPath();

		// Getting node
		SurveyTreeNode node = (SurveyTreeNode) pathElements[pathElements.length - 1];

		// Getting property type of the element
		Enumeration.PropertyType propertyType = node.getProperties().getPropertyType();
		// Only groups and questions have a properties dialog. Other property types, such as the
		// root, do nothing.
		switch (propertyType) {
		case GROUP:
			displayGroupProperties(node);
			break;
		case QUESTION:
			displayElementProperties(node);
			break;
		default:
			break;
		}

	}

	/**
	 * Displaying existing element properties
	 * 
	 * @param node
	 *            element to be modified
	 */
	private void displayElementProperties(SurveyTreeNode node) {

		// Creating element dialog
		ElementPropertiesDialog elementPropertiesDialog = new ElementPropertiesDialog(
				Enumeration.PropertyType.QUESTION, node);

		// Showing dialog to modify element
		elementPropertiesDialog
				.showModifyElementDialog((ElementProperties) node
						.getProperties());
	}

	/**
	 * Displaying existing group properties
	 * 
	 * @param node
	 *            element to be modified
	 */
	private void displayGroupProperties(SurveyTreeNode node) {

		// Getting properties
		GroupProperties groupProperties = (GroupProperties) node
				.getProperties();

		// Creating new dialog for group properties
		GroupPropertiesDialog groupPropertiesDialog = new GroupPropertiesDialog(
				false);

		// Setting group name
		groupPropertiesDialog.setGroupName(groupProperties.getName());

		// Setting start time
		groupPropertiesDialog.setStartTime(groupProperties.getStartTime());

		// Setting repetitions
		groupPropertiesDialog.setRepetitions(groupProperties.getRepetitions());
		// Both delays are read without null checks. AddGroupAction always sets them when it
		// creates a group.
		groupPropertiesDialog.setRepetitionDelayUnit(groupProperties
				.getRepetitionDelay().getUnit());
		groupPropertiesDialog.setRepetitionDelayValue(groupProperties
				.getRepetitionDelay().getValue());

		// Setting element delay
		groupPropertiesDialog.setElementDelayUnit(groupProperties
				.getElementDelay().getUnit());
		// The dialog is built with false and given the node, so confirming it modifies this group
		// rather than adding a new one.
		groupPropertiesDialog.setElementDelayValue(groupProperties
				.getElementDelay().getValue());

		// Setting element order
		groupPropertiesDialog
				.setElementOrder(groupProperties.getElementOrder());

		// Setting dialog mode to modify
		groupPropertiesDialog.setModifiedNode(node);

		// Setting current dialog
		Access.getInstance().setCurrentDialog(groupPropertiesDialog);

		// Showing dialog
		groupPropertiesDialog.showDialog();

	}

}
