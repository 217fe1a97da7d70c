package gallerel.ui.action.mainmenupanel;

import argos.bangbang.smsservice.SMSservice;

import gallerel.logic.config.Config;
import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.Access;
import gallerel.ui.dialog.InstallEsmMobileDialog;
import gallerel.ui.dialog.WaitDialog;
import gallerel.ui.table.ColouredTable;
import gallerel.ui.thread.SMSThread;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * This class implements the action associated with installing
 * ESMmobile to a mobile device
 * 
 *
 */
public class InstallEsmMobileAction extends AbstractAction {
    private static final long serialVersionUID = 8738459290145632178L;
    
   
    //methods
    
    /**
     * This method is run when an action event occurs, in this case the
     * method checks the action command and either opens the InstallEsmMobile
     * dialog or installs ESM mobile if the action command is "SHOW_DIALOG" or
     * "SEND_INSTALLATION" respectively
     */
    public void actionPerformed(ActionEvent e) {
    	String ac = e.getActionCommand();
		
		//If showDialog
		if(Enumeration.ActionCommand.SHOW_DIALOG.toString().equals(ac)) {
			new InstallEsmMobileDialog().createAndShowDialog();
		}
		//If sendInstallation
		else if(Enumeration.ActionCommand.SEND_INSTALLATION.toString().equals(ac)){
			InstallEsmMobileDialog dia = (InstallEsmMobileDialog)Access.getInstance().getCurrentDialog();
			ColouredTable numTab = dia.getNumberTable();
			
			// At least one recipient row is required before anything is sent.
			if(numTab.getRowCount() > 0) {
				String[] numbers = new String[numTab.getRowCount()];
				
				for(int i = 0; i < numbers.length; i++) {
					// Cells hold the String added by AddRecipientAction, which already checked it
					// as a number; it is texted as entered.
					numbers[i] = (String)numTab.getValueAt(i, 0);
				}
				
				// The install dialog is closed before sending starts. The numbers are already
				// copied into the array by this point.
				dia.dispose();
				dia.setVisible(false);
				
				Config config = new Config();
				SMSThread smsSender = new SMSThread(numbers, config.getEsmmobileCABFilePath());
				// The thread's context class loader is set to the one that loaded SMSservice. Code
				// in that thread that loads classes or resources through the context loader then
				// uses the same loader.
				smsSender.setContextClassLoader(SMSservice.class.getClassLoader());
				smsSender.start();
				// The wait dialog is shown after the thread has started, so sending runs while it
				// is visible.
				WaitDialog.getInstance().setBorderTitle(Access.getInstance().getMainWindow().getLanguage().sendingSMSTitle);
				WaitDialog.getInstance().setMessage(Access.getInstance().getMainWindow().getLanguage().sendingSMSText);
				WaitDialog.getInstance().setVisible(true);
			}
			else {
				JOptionPane.showMessageDialog(Access.getInstance().getMainWindow().getMainFrame(), 
						"Please specify at least one phone number before trying to install.", 
						"Error sending SMS", JOptionPane.ERROR_MESSAGE);
			}
		}
    }
}
