package gallerel.ui.action.surveytreetable;

import gallerel.logic.enumerate.Enumeration;
import gallerel.logic.survey.GroupProperties;
import gallerel.ui.Access;
import gallerel.ui.dialog.GroupPropertiesDialog;
import gallerel.ui.tree.SurveyTreeNode;
import gallerel.ui.treetable.SurveyTreeTable;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The same action both opens the group dialog and handles its confirmation. dialogDisplayed
 * records which of the two calls this is and flips on every invocation.
 */
public class AddGroupAction extends AbstractAction {

	private boolean dialogDisplayed = false;
	private static final long serialVersionUID = 266558299165435090L;

	@Override
	public void actionPerformed(ActionEvent event) {

		// Getting access to instance
		Access access = Access.getInstance();


		// Second call: the current dialog is taken to be the GroupPropertiesDialog registered in
		// the else branch on the previous call.
		if (dialogDisplayed) {
			// Getting currently edited survey
			SurveyTreeTable treeTable = access.getCurrentSurvey()
					.getCurrentSurveyTreeTable();

			// Getting dialog
			GroupPropertiesDialog dialog = (GroupPropertiesDialog) access
					.getCurrentDialog();

			// Getting group name
			String groupName = dialog.getGroupNameField().getText();

			// Hiding dialog
			dialog.setVisible(false);

			// An empty name adds no group, but the flag is still reset below, so the next
			// invocation opens a fresh dialog.
			if (!"".equals(groupName)) {
				// Adding group node to tree
				SurveyTreeNode groupNode = treeTable.addGroup(groupName);

				// Getting properties
				GroupProperties properties = (GroupProperties) groupNode
						.getProperties();

				// Setting start time of group
				properties.setStartTime(dialog.getStartDate());

				// Setting group repetitions
				properties.setRepetitions(dialog.getRepetitions());

				// Getting group repetition delay value
				int repetitionDelayValue = dialog.getRepetitionDelayValue();

				// Getting group repetition delay unit
				Enumeration.Unit repetitionDelayUnit = dialog.getRepetitionDelayUnit();

				// Creating repetition delay object
				GroupProperties.Delay repetitionDelay = properties.new Delay();

				// Adding repetition delay unit and value
				repetitionDelay.setUnit(repetitionDelayUnit);
				// Delay is an inner class, so each delay is created from the properties object it
				// will belong to.
				repetitionDelay.setValue(repetitionDelayValue);

				// Adding repetition delay object to properties
				properties.setRepetitionDelay(repetitionDelay);

				// Getting element delay value
				int elementDelayValue = dialog.getElementDelayValue();

				// Getting element delay unit
				Enumeration.Unit elementDelayUnit = dialog.getElementDelayUnit();

				// Creating element delay object
				GroupProperties.Delay elementDelay = properties.new Delay();

				// Adding element dealy unit and value
				elementDelay.setUnit(elementDelayUnit);
				elementDelay.setValue(elementDelayValue);

				// Adding element delay object to properties
				properties.setElementDelay(elementDelay);

				// Adding element order
				properties.setElementOrder(dialog.getElementOrder());
			}

			// Resetting flag
			dialogDisplayed = false;
		} else {

			// Setting flag
			dialogDisplayed = true;

			// Creating new dialog
			GroupPropertiesDialog dialog = new GroupPropertiesDialog(true);

			// Setting current dialog
			access.setCurrentDialog(dialog);

			// Displaying add group dialog
			dialog.showDialog();

		}
	}
}
