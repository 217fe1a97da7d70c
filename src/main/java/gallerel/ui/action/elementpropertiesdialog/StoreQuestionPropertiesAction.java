package gallerel.ui.action.elementpropertiesdialog;

import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.Access;
import gallerel.ui.transfer.TreeTableTransferHandler;
import gallerel.ui.tree.SurveyTreeNode;
import gallerel.ui.treetable.SurveyTreeTable;
import gallerel.ui.worker.StoreQuestionPropertiesWorker;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This class implements the action associated with storing the new
 * properties for a question/element
 * 
 */
public class StoreQuestionPropertiesAction extends AbstractAction {
    private static final long serialVersionUID = -4435683666919228914L;
    
    
    //methods
    
    /**
     * This method is run when an action event occurs, in this case
     * the new or modified node is sent to StoreQuestionPropertiesWorker
     * to be added to the rest of the tree or saved
     */
    public void actionPerformed(ActionEvent e) {
    	SurveyTreeNode modifiedNode = null;
    	int childIndex = 0;
    	StoreQuestionPropertiesWorker storeWorker = null;
        String ac = e.getActionCommand();
        SurveyTreeTable surveyTable = Access.getInstance().getCurrentSurvey().getCurrentSurveyTreeTable();
        
        // A new element is not in the tree yet, so its node and the child index it will be
        // inserted at are taken from the tree table's transfer handler.
        if(ac.equals(Enumeration.ActionCommand.STORE_NEW_ELEMENT.toString())) {
        	TreeTableTransferHandler transferHandler = (TreeTableTransferHandler)surveyTable.getTransferHandler();
        	modifiedNode = transferHandler.getNewElement();
        	childIndex = transferHandler.getChildIndex();
        	storeWorker = new StoreQuestionPropertiesWorker(modifiedNode, childIndex);
        }
        else if(ac.equals(Enumeration.ActionCommand.STORE_MODIFIED_ELEMENT.toString())) {
            // The last entry of the path to root is the selected node itself, which is what gets
            // stored.
            Object[] pathToRoot = surveyTable.getPathForRow(surveyTable.getSelectedRow()).getPath();
            modifiedNode = (SurveyTreeNode)pathToRoot[pathToRoot.length - 1];
            storeWorker = new StoreQuestionPropertiesWorker(modifiedNode);
        }
        storeWorker.execute();
    }
    
}
