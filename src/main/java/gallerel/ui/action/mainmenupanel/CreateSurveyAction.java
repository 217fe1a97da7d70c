package gallerel.ui.action.mainmenupanel;

import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.Access;
import gallerel.ui.dialog.NewSurveyDialog;
import gallerel.ui.worker.SurveyCreatorWorker;

import java.awt.event.ActionEvent;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * This class implements the action associated with the create
 * survey button in the main menu panel
 * 
 *
 */
public class CreateSurveyAction extends AbstractAction {
    private static final long serialVersionUID = -5784772949147233039L;
    
	//instance-vars
	public static final Logger logger = Logger.getLogger(CreateSurveyAction.class.getName());
	

	//methods
	
	/**
	 * This method is run when an action event occurs, in this case the
	 * method checks the action command from the event and
	 * opens a NewSurveyDialog if the action command is SHOW_DIALOG and 
	 * creates a new survey using a SurveyCreatorWorker if the action command
	 * is CREATE_SURVEY
	 */
	public void actionPerformed(ActionEvent e) {
		// Action commands other than CREATE_SURVEY and SHOW_DIALOG do nothing.
		String ac = e.getActionCommand();
		
		//If createSurvey
		if(ac.equals(Enumeration.ActionCommand.CREATE_SURVEY.toString())) {
			NewSurveyDialog newSurveyDialog = (NewSurveyDialog)Access.getInstance().getCurrentDialog();
			
			// All three fields must be non-empty. Text made only of spaces still passes this
			// check.
			if(!"".equals(newSurveyDialog.getTitleField().getText()) &&
					!"".equals(newSurveyDialog.getAuthorField().getText()) && 
					!"".equals(newSurveyDialog.getDescriptionField().getText())) {
			
				//Skapar en ny SurveyCreatorWorker för att ta hand om skapandet av ny survey
				SurveyCreatorWorker worker = new SurveyCreatorWorker();
				// The worker does the survey creation in the background, and the dialog is then
				// hidden.
				worker.execute();
				newSurveyDialog.setVisible(false);
			}
			else {
				JOptionPane.showMessageDialog(Access.getInstance().getMainWindow().getMainFrame(), 
						"All fields must be filled in before a survey can be created", 
						"Error creating survey", JOptionPane.ERROR_MESSAGE);
			}
		}
		//If showNewSurveyDialog
		else if(ac.equals(Enumeration.ActionCommand.SHOW_DIALOG.toString())){
			// A new dialog is built on each SHOW_DIALOG, so no field values carry over from an
			// earlier one.
			new NewSurveyDialog().showDialog();
		}
	}
					
}
