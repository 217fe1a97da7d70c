/*
 * Reads the IP and port typed into the current configuration dialog, closes it, and stores them
 * through Applogic. The current dialog held by Access must be a SetArgosConfigurationDialog, or
 * the cast fails.
 */
package gallerel.ui.action.setargosconfigurationdialog;

import gallerel.logic.Applogic;
import gallerel.ui.Access;
import gallerel.ui.dialog.SetArgosConfigurationDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class StoreConfigurationAction extends AbstractAction {

	private static final long serialVersionUID = 1811726904502577109L;

	@Override
	public void actionPerformed(ActionEvent e) {
		SetArgosConfigurationDialog currentDialog = (SetArgosConfigurationDialog)Access.getInstance().getCurrentDialog();
		String ip = currentDialog.getIpField().getText();
		String port = currentDialog.getPortField().getText();
		currentDialog.dispose();
		currentDialog.setVisible(false);
		Applogic applogic = Access.getInstance().getApplogic();
		// An existing configuration is updated; only when none exists is one added and the main
		// window created.
		if(applogic.getNumConfigurations() > 0)
			applogic.updateConfiguration(ip, port);
		else{
			applogic.addConfiguration(ip, port);
			Access.getInstance().getMainWindow().createAndShowMainWindow();
		}		
	}	
}
