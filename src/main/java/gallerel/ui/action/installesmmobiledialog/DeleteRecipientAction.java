package gallerel.ui.action.installesmmobiledialog;

import gallerel.ui.Access;
import gallerel.ui.dialog.InstallEsmMobileDialog;
import gallerel.ui.table.ColouredTable;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.table.DefaultTableModel;

/**
 * This class implements the action associated with deleting a recipient
 * from the installesmmobiledialog. 
 *
 */
public class DeleteRecipientAction extends AbstractAction {
    private static final long serialVersionUID = 8119387248863648039L;
    
    /**
     * This method is run when an action event is generated, in this
     * case the removal of the selected rows in the numbertable is handled.
     */
    public void actionPerformed(ActionEvent e) {
    	InstallEsmMobileDialog dialog = (InstallEsmMobileDialog)Access.getInstance().getCurrentDialog();
    	ColouredTable numTab = dialog.getNumberTable();
    	int[] selectedRows = numTab.getSelectedRows();
    	
    	DefaultTableModel dm = (DefaultTableModel)numTab.getModel();
    	int rowsRemoved = 0;
    	
    	for(int row : selectedRows) {
    		// Each removal shifts later rows up by one, so the count already removed is
    		// subtracted. getSelectedRows returns ascending indexes: selecting 1 and 3 removes row
    		// 1, then row 2.
    		dm.removeRow(row - rowsRemoved);
    		rowsRemoved++;
    	}
    	
    	dm.fireTableDataChanged();
    }

}
