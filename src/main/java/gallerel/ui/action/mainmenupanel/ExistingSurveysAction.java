package gallerel.ui.action.mainmenupanel;

import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.Access;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.dialog.OpenItemDialog;
import gallerel.ui.table.ColouredTable;
import gallerel.ui.table.OpenItemTableModel;
import gallerel.ui.table.TableContent;
import gallerel.ui.worker.SurveyCreatorWorker;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * This class implements the action associated with opening
 * a previously existing survey
 * 
 *
 */
public class ExistingSurveysAction extends AbstractAction {
    
	private static final long serialVersionUID = -7613860307759632025L;

	/**
	 * This inner class specifies the contents of the table when the
	 * open existing survey dialog is opened, in this case the names
	 * and header strings of the different surveys
	 * 
	 *
	 */
	private class OpenSurveyContent implements TableContent {
        /**
         * Column names and rows are fetched from the application logic on each call, so the table
         * reflects the surveys as they are when it asks.
         */
        public String[] getColumnNames() {
            return Access.getInstance().getApplogic().getOpenSurveyColumnNames();
        }

        public Vector<Vector<Object>> getData() {
            return Access.getInstance().getApplogic().getExistingSurveysInfo();
        }
	}
    
    
    //methods
    
	/**
	 * This method is performed when a corresponding action command to the
	 * action is fired, in this case either the dialog listing the existing
	 * surveys is shown, or the survey selected in it is loaded.
	 * 
	 * @param e The ActionEvent that fired this action.
	 */
	public void actionPerformed(ActionEvent e) {
		String ac = e.getActionCommand();
		
		if(ac.equals(Enumeration.ActionCommand.OPEN_SELECTED_ITEM.toString())) {
			OpenItemDialog dia = (OpenItemDialog)Access.getInstance().getCurrentDialog();
			ColouredTable table = dia.getTable();
			OpenItemTableModel dm = (OpenItemTableModel)table.getDataModel();
			int selection = table.getSelectedRow();
			
			// getSelectedRow returns -1 when no row is selected. In that case an error message is
			// shown instead of loading.
			if(selection >= 0) {
				// Column -1 is read for the survey id. The cast requires the model to return a
				// Long for that column.
				long surveyID = (Long)dm.getValueAt(selection, -1);
				SurveyCreatorWorker worker = new SurveyCreatorWorker(surveyID);
				worker.execute();
				dia.setVisible(false);
			}
			else {
				JOptionPane.showMessageDialog(Access.getInstance().getMainWindow().getMainFrame(), 
						"Please select a survey from the table", 
						"Error loading survey", JOptionPane.ERROR_MESSAGE);
			}
		}
		else if(ac.equals(Enumeration.ActionCommand.SHOW_DIALOG.toString())) {
			String labelText = Access.getInstance().getMainWindow().getLanguage().openExisitingText;
			String infoText = Access.getInstance().getMainWindow().getLanguage().openSurveyInfo;
			
			// The dialog gets the table content and openSurveyAction as its action, so this same
			// class handles the OPEN_SELECTED_ITEM command that follows.
			new OpenItemDialog(new OpenSurveyContent(), labelText, infoText, ActionContainer.openSurveyAction).showDialog();
		}
	}
	
}
