/*
 * Copies the settings of the element properties dialog into a survey tree node's ElementProperties
 * on a SwingWorker thread, then finishes on the event thread. doInBackground reads the dialog that
 * Access reports as current. It checks that an input method is chosen, then writes the input
 * method details, dependencies, timeout, instruction and signal into the node's properties. done
 * reads the Boolean result: on true it may insert the node into the current survey tree table and
 * then hides the dialog; on false the dialog stays open for correction.
 */
package gallerel.ui.worker;

import gallerel.logic.enumerate.Enumeration;
import gallerel.logic.survey.ElementProperties;
import gallerel.logic.xml.generated.survey.MethodType;
import gallerel.logic.xml.generated.survey.SignalType;
import gallerel.ui.Access;
import gallerel.ui.dialog.ElementPropertiesDialog;
import gallerel.ui.panel.SelectInputMethodPanel;
import gallerel.ui.table.DependencyTableModel;
import gallerel.ui.tree.SurveyTreeNode;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 *	A SwingWorker that stores information about a question in the question create window.
 */

public class StoreQuestionPropertiesWorker extends SwingWorker<Boolean, Void> {
    private Access access = Access.getInstance();
    private SurveyTreeNode element;
    /**
     * Position at which done inserts the node under its parent; the default -1, kept by the
     * one-argument constructor, makes done skip insertion and only hide the dialog.
     */
    private int childIndex = -1;
    public static final Logger logger = Logger.getLogger(StoreQuestionPropertiesWorker.class.getName());
    
    /**
     *	Constructor
     * 	@param	element The element its properties are being stored
     *	@param	childIndex the index of the child in it's parent
     */
    public StoreQuestionPropertiesWorker(SurveyTreeNode element, int childIndex) {
        this.element = element;
        this.childIndex = childIndex;
    }
    
    /**
     *	Constructor
     * 	@param	element The element its properties are being stored
     */
    public StoreQuestionPropertiesWorker(SurveyTreeNode element) {
        this.element = element;
    }

    /**
     *	Store the properties of the element.
     */
    @Override
    protected Boolean doInBackground() throws Exception {
        ElementProperties elementProperties = (ElementProperties) element.getProperties();
        // The cast assumes the current dialog is an ElementPropertiesDialog; any other dialog type
        // fails here with a ClassCastException, which done receives as an ExecutionException.
        ElementPropertiesDialog dialog = (ElementPropertiesDialog) access.getCurrentDialog();
        SelectInputMethodPanel inputMethodPanel = dialog.getSelectedInputMethodPanel();
        MethodType inputMethod = inputMethodPanel.getInputMethod();
        ElementProperties.InputMethodInfo method = elementProperties.getInputMethodInfo();

        // If no input method is selected, give input failure warning and return false
        if (inputMethod == null) {
            JOptionPane.showMessageDialog(access.getMainWindow().getMainFrame(),
                                          "Please select an input metod",
                                          "Input method not selected",
                                          JOptionPane.ERROR_MESSAGE);
            // Returning false before any setter runs leaves the stored properties untouched, and
            // done then keeps the dialog visible.
            return false;
        }

        method.setInputMethod(inputMethod);

        // Only these four input methods copy extra settings; any other MethodType value stores
        // just the method itself. Yes/no/don't-know always stores a single answer, whatever the
        // panel's checkbox says.
        switch (inputMethod) {
            case FREE_TEXT:
                method.setMultiline(inputMethodPanel.getFreeMultilineCheckBox().isSelected());
                break;
            case MULTIPLE_CHOICE:
                method.setMultipleAnswers(inputMethodPanel.getCheckBox().isSelected());
                method.setChoices(inputMethodPanel.getChoices());
                break;
            case YES_NO_DONT_KNOW:
                method.setMultipleAnswers(false);
                method.setChoices(inputMethodPanel.getChoices());
                break;
            case SLIDER:
                method.setLeftLabelText(inputMethodPanel.getLeftLabelText());
                method.setRightLabelText(inputMethodPanel.getRightLabelText());
                method.setSteps((Integer) inputMethodPanel.getStepSpinner().getValue());
                break;
        }

        DependencyTableModel dependencyTableModel = dialog.getDependencyPanel().getDependencyTableModel();

        int targetRows = dependencyTableModel.getRowCount();
        // The table's rows replace the stored list, so removed rows are dropped; an element that
        // never had a list keeps none while the table is empty.
        if (targetRows > 0 || elementProperties.getDependencies() != null) {
            List<ElementProperties.Dependency> dependencyList = new ArrayList<ElementProperties.Dependency>();
            for (int i = 0; i < targetRows; i++) {
                ElementProperties.Dependency dep = elementProperties.new Dependency();
                // Column -1 is read as the dependency target's UUID, and the last column holds the
                // answer the dependency requires.
                UUID targetId = (UUID) dependencyTableModel.getValueAt(i, -1);
                String answer = (String) dependencyTableModel.getValueAt(i, dependencyTableModel.getColumnCount() - 1);
                dep.setId(targetId);
                dep.setAnswer(answer);
                dependencyList.add(dep);
            }
            elementProperties.setDependencies(dependencyList);
        }

        Integer timeoutValue = (Integer) dialog.getSpinner().getValue();
        // The spinner value is stored unchanged and only its unit varies: 5 with the minutes box
        // ticked is stored as 5 MINUTES, otherwise as 5 SECONDS.
        Enumeration.Unit timeoutUnit = Enumeration.Unit.SECONDS;
        if (dialog.getMinutesCheckBox().isSelected()) {
            timeoutUnit = Enumeration.Unit.MINUTES;
        }

        ElementProperties.Timeout timeout = elementProperties.getTimeout();
        timeout.setValue(timeoutValue);
        timeout.setUnit(timeoutUnit);

        String instruction = dialog.getInstructionArea().getText();
        // An empty instruction area leaves any previously stored instruction in place rather than
        // clearing it.
        if (instruction.length() > 0) {
            elementProperties.setInstruction(instruction);
        }

        if (dialog.getPlaySignalCheckBox().isSelected()) {
            int selectedIndex = dialog.getSignalComboBox().getSelectedIndex();
            // The combo box index is used directly as an index into the application's signal type
            // array, so both must list the types in the same order.
            elementProperties.setSignalType(access.getApplogic().getSignalTypes()[selectedIndex]);
        } else {
            elementProperties.setSignalType(SignalType.NONE);
        }

        return true;
    }

    @Override
    protected void done() {
        try {
            // get() rethrows any exception from doInBackground as an ExecutionException, which is
            // logged below, and in that case the dialog is not hidden.
            if (get()) {
                if (childIndex >= 0) {
                    access.getCurrentSurvey().getCurrentSurveyTreeTable()
                            .addElement(element.getParent(), element, childIndex);
                }
                access.getCurrentDialog().setVisible(false);
            }
        } catch (ExecutionException e) {
            logger.log(Level.SEVERE, "Unable to evaluate work done in StoreQuestionPropertiesWorker thread", e);
        } catch (InterruptedException e) {
            // Do nothing
        }
    }
}
