package gallerel.ui.action.elementpropertiesdialog;

import gallerel.ui.Access;
import gallerel.ui.dialog.ElementPropertiesDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This class implements the action for when a new input method is
 * selected in an ElementPropertiesDialog
 * 
 *
 */
public class InputMethodSelectedAction extends AbstractAction {
    private static final long serialVersionUID = -3328666338615685804L;


    //methods
    
    /**
     * This method is run when an action event is generated. In this case
     * the input method panel is added to the properties dialog
     */
    public void actionPerformed(ActionEvent e) {
    	// The current dialog is cast to ElementPropertiesDialog, so this action must only fire
    	// while that dialog is current, or the cast throws ClassCastException.
    	ElementPropertiesDialog propertiesDialog = (ElementPropertiesDialog)Access.getInstance().getCurrentDialog();
    	propertiesDialog.setInputMethodPanel();
    }

}
