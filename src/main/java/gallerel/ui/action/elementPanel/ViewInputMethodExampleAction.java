/*
 * Shows an example dialog for the input method picked in the current ElementPropertiesDialog,
 * which must be Access's current dialog when this runs.
 */
package gallerel.ui.action.elementPanel;

import gallerel.logic.xml.generated.survey.MethodType;
import gallerel.ui.Access;
import gallerel.ui.dialog.ElementPropertiesDialog;
import gallerel.ui.dialog.ExampleDialogFactory;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;

/**
* Class for the event of viewing an example of the selected input method in the 
* element properties dialog.
* 
*/
public class ViewInputMethodExampleAction extends AbstractAction {

	private static final long serialVersionUID = 4241835120273536409L;

	@Override
	public void actionPerformed(ActionEvent evt) {
		Access access = Access.getInstance();
		ElementPropertiesDialog propDialog = (ElementPropertiesDialog) access.getCurrentDialog();
		int selection = propDialog.getInputComboBox().getSelectedIndex();
		// The combo box index is used as an index into Applogic's input method list, where each
		// entry is a Vector whose first item is the MethodType. Both must therefore list the
		// methods in the same order.
		MethodType inputMethod = (MethodType) ((Vector<?>) access.getApplogic().getInputMethods().get(selection)).get(0); 
		ExampleDialogFactory.getExampleDialog(inputMethod).showDialog();
	}

}
