package gallerel.ui.action.installesmmobiledialog;

import gallerel.ui.Access;
import gallerel.ui.dialog.InstallEsmMobileDialog;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * This class implements the action associated with adding a recipient 
 * in the install esmmobile dialog.
 * 
 *
 */
public class AddRecipientAction extends AbstractAction {
    private static final long serialVersionUID = 709463547764879846L;


    /**
     * This method checks if the number entered by the user is valid.
     * If it is deemed as invalid, such as if it contains a number
     * of invalid characters, then an error message is displayed.
     * If it is deemed valid, then it is added to the numbertable.
     * 
     */
    public void actionPerformed(ActionEvent e) {
    	InstallEsmMobileDialog dialog = (InstallEsmMobileDialog)Access.getInstance().getCurrentDialog();
    	String number = dialog.getNumberField().getText();
    	
    	// Long.parseLong is only a check and its result is dropped. Empty text, spaces and letters
    	// are rejected, and the text itself is stored and texted, so leading zeros are kept.
    	try {
    		//Checks if number is valid
    		Long.parseLong(number);
    		
    		DefaultTableModel dm = (DefaultTableModel)dialog.getNumberTable().getModel();
    		Vector<String> rowVector = new Vector<String>();
    		
    		rowVector.add(number);
    		dm.addRow(rowVector);
    		dm.fireTableDataChanged();
    	}
    	catch(NumberFormatException nfe) {
    		JOptionPane.showMessageDialog(Access.getInstance().getMainWindow().getMainFrame(), 
    				"The phone number you have entered is not considered valid, please enter another.",
    				"Error parsing number", JOptionPane.ERROR_MESSAGE);
    	}
    }

}
