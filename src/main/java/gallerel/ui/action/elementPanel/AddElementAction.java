/*
 * Adds a question or measurement in two steps keyed by the action command. "question" or
 * "measurement" opens an AddElementDialog for that type and keeps it in a field. "descriptionset"
 * then reads the name from that kept dialog, adds the element through Applogic and refreshes the
 * matching table model.
 */
package gallerel.ui.action.elementPanel;

import gallerel.logic.Applogic;
import gallerel.ui.Access;
import gallerel.ui.dialog.AddElementDialog;
import gallerel.ui.localization.Language;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
* Class for the event of adding a survey element (question or measurement).
* 
*/
public class AddElementAction extends AbstractAction {

	private static final long serialVersionUID = -969641405021343036L;
	
	/**
	 * Set by the first step and read by "descriptionset", so that command needs a prior "question"
	 * or "measurement" command on this same instance.
	 */
	private AddElementDialog addElementDialog;

	@Override
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		Language language = Access.getInstance().getMainWindow().getLanguage();
		if ("question".equals(command)) {
			addElementDialog = new AddElementDialog("question");
			addElementDialog.createAndShowDialog(language.addQuestionTitle, language.addQuestionText);
		}
		else if ("measurement".equals(command)) {
			addElementDialog = new AddElementDialog("measurement");
			addElementDialog.createAndShowDialog(language.addMeasurementTitle, language.addMeasurementText);
		}
		else if ("descriptionset".equals(command)) {
			String elementName = addElementDialog.getDescriptionField().getText();
			// On an empty name the dialog stays open, letting the user correct it and send
			// "descriptionset" again.
			if (elementName == null || elementName.isEmpty()) {
				JOptionPane.showMessageDialog(Access.getInstance().getMainWindow().getMainFrame(),
						"Please fill in the name of your new element","Error adding element",JOptionPane.ERROR_MESSAGE);
			}
			else {
				addElementDialog.dispose();
				addElementDialog.setVisible(false);
				Applogic appLogic = Access.getInstance().getApplogic();
				if ("question".equals(addElementDialog.getElementType())) {
					appLogic.addQuestion(elementName);
					Access.getInstance().getCurrentSurvey().getQuestionTableModel().getUpdatedData();
				}
				else {
					appLogic.addMeasurement(elementName);
					Access.getInstance().getCurrentSurvey().getMeasurementTableModel().getUpdatedData();			
				}
			}
		}
	}
}
