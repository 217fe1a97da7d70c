package gallerel.ui.listener;

import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.Access;
import gallerel.ui.menu.TreeTablePopupMenu;
import gallerel.ui.tree.SurveyTreeNode;
import gallerel.ui.treetable.SurveyTreeTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This class is used to listen for and process right clicking
 * on the tree table.
 * 
 *
 */
public class TreeTablePopupListener extends MouseAdapter {

	private TreeTablePopupMenu popupMenu;
	
	public TreeTablePopupListener() {
		// Every listener shares one menu instance, so enabled states set here carry over to the
		// next popup.
		popupMenu = TreeTablePopupMenu.getInstance();
	}
    /**
     * Press and release both go to showPopup because isPopupTrigger is true on press on some
     * platforms and on release on others.
     */
    @Override
    public void mousePressed(MouseEvent e) {
        showPopup(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        showPopup(e);
    }

    private void showPopup(MouseEvent e) {
        if (e.isPopupTrigger()) {
            // Assumes a survey is currently open; its tree table supplies the selection.
            SurveyTreeTable tree = Access.getInstance().getCurrentSurvey().getCurrentSurveyTreeTable();
            int selected = tree.getSelectedRow();
            //if no row selected in tree table
            if (selected < 0) {
            	popupMenu.getPropertiesMenuItem().setEnabled(false);
            	popupMenu.getDeleteGroupMenuItem().setEnabled(false);
            	popupMenu.getDeleteElementMenuItem().setEnabled(false);
            	popupMenu.getPropertiesMenuItem().setEnabled(false);
            } else {
            	
            	Object[] nodePath = tree.getPathForRow(selected).getPath();
            	// The last path element is the selected row's own node; earlier elements are its
            	// ancestors.
            	SurveyTreeNode node = (SurveyTreeNode) nodePath[nodePath.length-1];
            	//don't enable properties menu item if it's a measurement node
            	if (node.getProperties().getPropertyType().compareTo(Enumeration.PropertyType.MEASUREMENT) != 0) {
            		popupMenu.getPropertiesMenuItem().setEnabled(true);
            	} else {
                	popupMenu.getPropertiesMenuItem().setEnabled(false);
            	}
            	//we know some row is selected so we can enable delete group menu item
            	popupMenu.getDeleteGroupMenuItem().setEnabled(true);
            	//and if element node selected we can enable delete element menu item
            	if (!node.isGroupNode()) {
            		popupMenu.getDeleteElementMenuItem().setEnabled(true);
            	} else {
            		popupMenu.getDeleteElementMenuItem().setEnabled(false);
            	}
            }
            // The menu is shown even with no row selected, and then all its items are disabled.
            popupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }
	
	
	
}
