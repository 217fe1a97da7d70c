package gallerel.ui.action.mainmenupanel;

import gallerel.ui.Access;
import gallerel.ui.dialog.SetArgosConfigurationDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This class implements the action associated with reconfiguring
 * the application properties
 * 
 *
 */
public class SettingsAction extends AbstractAction {
    private static final long serialVersionUID = -4766693955552159129L;
    

    //methods
    
    /**
     * This method is run when an action event occurs, in this case the
     * the dialog for changing the application properties is displayed 
     */
    public void actionPerformed(ActionEvent e) {
    	SetArgosConfigurationDialog dialog = new SetArgosConfigurationDialog();
    	// The dialog is registered as current before it is shown, so actions that read
    	// Access.getCurrentDialog() while it is open get this dialog.
    	Access.getInstance().setCurrentDialog(dialog);
    	dialog.createAndShowDialog();
    }
    
}
