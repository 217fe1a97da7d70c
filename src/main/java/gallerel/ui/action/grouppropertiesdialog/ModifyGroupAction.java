package gallerel.ui.action.grouppropertiesdialog;

import gallerel.logic.enumerate.Enumeration;
import gallerel.logic.survey.GroupProperties;
import gallerel.ui.Access;
import gallerel.ui.dialog.GroupPropertiesDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This class implements the action associated with modifying a 
 * group after edit
 * 
 *
 */
public class ModifyGroupAction extends AbstractAction {
    
    private static final long serialVersionUID = 8256754757530931787L;

    
    //methods
    
    /**
     * This method is run when an action event occurs, in this
     * case the properties for the modified group are extracted from
     * the dialog and stored in the group's properties.
     */
    public void actionPerformed(ActionEvent e) {
        //Hämtar några access-objekt
        Access access = Access.getInstance();
        // The current dialog must be a GroupPropertiesDialog and its node must carry
        // GroupProperties, or these casts throw ClassCastException.
        GroupPropertiesDialog currentDialog = (GroupPropertiesDialog)access.getCurrentDialog();
        GroupProperties nodeProp = (GroupProperties)currentDialog.getModifiedNode().getProperties();
        
        //Hämtar namnet på gruppen
        nodeProp.setName(currentDialog.getGroupNameField().getText());
                
        //Hämtar starttid och datum
        nodeProp.setStartTime(currentDialog.getStartDate());
        
        //Sätter antal repetitioner
        nodeProp.setRepetitions(currentDialog.getRepetitions());

        //Sätter repetition delay
        int repdelval = currentDialog.getRepetitionDelayValue();
        Enumeration.Unit repdelunit = currentDialog.getRepetitionDelayUnit();
        
        // Delay is an inner class of GroupProperties, so it has to be created through an existing
        // instance with nodeProp.new.
        GroupProperties.Delay delay = nodeProp.new Delay();
        delay.setUnit(repdelunit);
        delay.setValue(repdelval);
        nodeProp.setRepetitionDelay(delay);
        

        //Gör detsamma med gruppens elementdelay
        int elemdelval = currentDialog.getElementDelayValue();
        Enumeration.Unit elemdelunit = currentDialog.getElementDelayUnit();
        
        // A second Delay object is made so that the repetition and element delays do not share one
        // instance, which would let a change to one show in the other.
        GroupProperties.Delay delay2 = nodeProp.new Delay();
        delay2.setUnit(elemdelunit);
        delay2.setValue(elemdelval);
        nodeProp.setElementDelay(delay2);
        
        //Elementordning
        nodeProp.setElementOrder(currentDialog.getElementOrder());
        
        // The tree table model is reloaded so the edited group values show in the table before the
        // dialog is hidden.
        access.getCurrentSurvey().getCurrentSurveyTreeTable().getTreeTableModel().reload();
        currentDialog.setVisible(false);
    }
}
