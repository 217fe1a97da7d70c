/*
 * A modal editor for the properties of a survey element, where only the QUESTION property type
 * shows anything. Both public show methods build the same layout through initializeQuestionDialog
 * and give the store button a different action command before the dialog opens. The modify path
 * also fills the widgets from an ElementProperties object, and it has to build the input-method
 * panel before writing into it. At construction the dialog registers itself as Access's current
 * dialog. The public getters hand out the widgets the layout builds, and they return null until a
 * show method has run. The dialog's own actionPerformed only keeps the signal combo enabled in
 * step with the play-signal checkbox.
 */
package gallerel.ui.dialog;

import gallerel.logic.Applogic;
import gallerel.logic.enumerate.Enumeration;
import gallerel.logic.survey.ElementProperties;
import gallerel.logic.xml.generated.survey.MethodType;
import gallerel.logic.xml.generated.survey.SignalType;
import gallerel.ui.Access;
import gallerel.ui.UIFont;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.localization.Language;
import gallerel.ui.panel.SelectDependencyPanel;
import gallerel.ui.panel.SelectInputMethodPanel;
import gallerel.ui.tree.SurveyTreeNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextArea;

/**
   Viewing/ storing/ modifying properties of an element.
*/
public class ElementPropertiesDialog extends JDialog implements ActionListener 
{
    private static final long serialVersionUID = 6846513727630278672L;
    /**
     * Starting value for the timeout spinner. Seconds is the preselected unit, so a new question
     * defaults to 20 seconds.
     */
    private static final int DEFAULT_TIMEOUT_VALUE = 20;

    private Enumeration.PropertyType type;
    private SurveyTreeNode currentElement;
    private Language language;    
    private JComboBox inputComboBox;
    private SelectInputMethodPanel selectedInputMethodPanel;
    private SelectDependencyPanel selectedDependencyPanel;
    private JButton setPropertiesButton;
    private JTextArea instructionArea;
    private JSpinner spinner;
    private JRadioButton secondsCheckBox;
    private JRadioButton minutesCheckBox;
    private JCheckBox playSignalCheckBox;
    private JComboBox signalComboBox;
    
    public ElementPropertiesDialog(Enumeration.PropertyType type, SurveyTreeNode currentElement)
    {
        // The true argument makes the dialog modal, so setVisible(true) in showDialog blocks the
        // caller until the dialog closes.
        super(Access.getInstance().getMainWindow().getMainFrame(), true); 
        this.type = type;
        this.currentElement = currentElement;
        this.language = Access.getInstance().getMainWindow().getLanguage();
        
        // Runs before any widget exists, so anything that reaches this dialog through Access sees
        // null widgets until a show method has built the layout.
        Access.getInstance().setCurrentDialog(this);
    }

    
    public void showAddElementDialog()
    {
        // Only QUESTION is handled; any other property type returns without building or showing
        // the dialog.
        switch(type)
        {
            case QUESTION:
                setTitle(language.addElementToSurveyTitle);
                initializeQuestionDialog();
                // One listener serves the store button on both paths, and this action command is
                // the only thing telling an add apart from a modify (the modify path sets
                // STORE_MODIFIED_ELEMENT).
                setPropertiesButton.setActionCommand(Enumeration.ActionCommand.STORE_NEW_ELEMENT.toString());
                // Comes last because the modal dialog blocks here; every setup step has to happen
                // before it.
                showDialog();
                break;
                
            default: 
                break;
        }
    }
    
    
    public void showModifyElementDialog(ElementProperties properties)
    {
        // Same rule as the add path: any type other than QUESTION is silently ignored.
        switch(type)
        {
            case QUESTION:
                this.showModifyQuestionDialog(properties);
                break;
                
            default: 
                break;
        }
    }
    
    
    private void showModifyQuestionDialog(ElementProperties properties)
    {
        // Builds the same widgets as the add path, and the existing values are then written into
        // them.
        setTitle(language.modifyElementTitle);
        
        initializeQuestionDialog();
        setPropertiesButton.setActionCommand(Enumeration.ActionCommand.STORE_MODIFIED_ELEMENT.toString());

        // initialize shown selected input method
        Vector<Vector> inputMethods = Access.getInstance().getApplogic().getInputMethods();
        // Each entry of getInputMethods is a Vector holding the MethodType at index 0 and its
        // display name at index 1. The combo was filled in that same order, so vector index i is
        // combo index i.
        MethodType inputMethod = properties.getInputMethodInfo().getInputMethod();
        
        // Linear search for the stored method. If nothing matches, the combo keeps its default
        // first entry.
        for(int i = 0; i < inputMethods.size(); i++) {
            if(inputMethods.get(i).get(0).equals(inputMethod)) {
                inputComboBox.setSelectedIndex(i);
                break;
            }
        }

        // initialize selected input method panel
        setInputMethodPanel();
        // Must follow setInputMethodPanel so that the sub-panel for the chosen method exists
        // before its fields are filled.
        selectedInputMethodPanel.setInputMethodProperties(properties);
        
        // initialize dependency panel
        if(selectedDependencyPanel == null) {
            selectedDependencyPanel = createDepenedencyPanel();
        }
        
        // Marks the dependencies saved in the properties on the panel built by
        // initializeQuestionDialog.
        selectedDependencyPanel.setSelectedDependencies(properties);
        
        // initialize "Timeout to answer question"
        ElementProperties.Timeout timeout = properties.getTimeout();
        // The stored timeout number replaces the default of 20.
        spinner.setValue(timeout.getValue());
        
        // The two radio buttons share a ButtonGroup, so selecting one clears the other. With any
        // other unit, seconds stays selected as createTimeoutPanel left it.
        switch(timeout.getUnit()) {
            case MINUTES:
                minutesCheckBox.setSelected(true);
                break;
                
            case SECONDS:
                secondsCheckBox.setSelected(true);
                break;
        }
        
        // initialize "Instruction"
        instructionArea.setText(properties.getInstruction());
        
        // initialize "Signal"
        SignalType signalType = properties.getSignalType();
        
        
        // BEEP and VIBRATE both count as playing a signal; any other type leaves the checkbox
        // unticked and the combo disabled as created.
        switch(signalType){
            case BEEP:
            case VIBRATE:
                playSignalCheckBox.setSelected(true);
                // setSelected fires no ActionEvent, so actionPerformed never runs here and the
                // combo has to be enabled by hand.
                signalComboBox.setEnabled(true);
                
                // select current signal type
                SignalType[] signalTypes = 
                    Access.getInstance().getApplogic().getSignalTypes();
                
                // The combo was filled from getSignalTypeNames, so this lookup relies on
                // getSignalTypes listing the same types in the same order; for example, VIBRATE
                // found at i=1 selects combo row 1.
                for(int i=0; i<signalTypes.length ; i++) {
                    if(signalTypes[i].equals(signalType)) {
                        signalComboBox.setSelectedIndex(i);
                        break;
                    }
                }
                
                break;
                
            default: 
                playSignalCheckBox.setSelected(false);
                break;
        }

        
        showDialog();
    }
    
    
    private void showDialog()
    {
        // Fixed 900x450 size. A null parent for setLocationRelativeTo centres the dialog on the
        // screen.
        setSize(900,450);
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    
    private void initializeQuestionDialog()
    {
        // Creates every widget field read by the show methods and getters. Calling it twice would
        // add a second set of panels to the same content pane.
        setLayout(new BorderLayout());
        
        // panel, component1: border: north
        JPanel component1 = new JPanel(new GridLayout(2,1));
        // The north strip has two rows: a header with the element's name, then the store button
        // aligned to the right.
        add(component1, BorderLayout.NORTH);
        
        // panel, component2: component1: north
        JPanel component2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        component1.add(component2);
        
        // label, component2: add question to survey
        JLabel component3 = new JLabel(language.addQuestionToSurveyInfo, JLabel.LEFT);
        component3.setFont(UIFont.getHeaderFont());
        component2.add(component3);
        
        // label, component2: :
        JLabel component4 = new JLabel(":", JLabel.LEFT);
        component4.setFont(UIFont.getHeaderFont());
        component2.add(component4);
        
        // label, component2: element name
        JLabel component5 = new JLabel(currentElement.getName(), JLabel.LEFT);
        component5.setFont(UIFont.getBodyFont());
        component2.add(component5);
        
        // panel, component6: component1: south
        JPanel component6 = new JPanel(new BorderLayout());
        component1.add(component6);
        
        // panel, component7: component6: east
        JPanel component7 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        component6.add(component7, BorderLayout.EAST);
        
        // button, component7: store properties
        setPropertiesButton = new JButton(language.addQuestionToSurveyStorePropButtonText);
        setPropertiesButton.setFont(UIFont.getBoldBodyFont());
        component7.add(setPropertiesButton);
        // Storing goes through a shared action rather than this dialog's actionPerformed, which
        // handles only the play-signal checkbox.
        setPropertiesButton.addActionListener(
                ActionContainer.storeQuestionPropertiesAction);

        
        
        // panel, component10: center
        JPanel component10 = new JPanel(new GridLayout(1,3));
        // Three equal-width columns: input method, dependencies, and a stack of timeout,
        // instruction and signal.
        add(component10, BorderLayout.CENTER);
        

        component10.add(initializeInputMethodPanel());
        // createDepenedencyPanel also assigns selectedDependencyPanel, so getDependencyPanel and
        // the modify path see this same instance.
        component10.add(createDepenedencyPanel());
        
        JPanel component18 = new JPanel(new BorderLayout());
        component10.add(component18);   
        component18.add(createTimeoutPanel(), BorderLayout.NORTH);
        component18.add(createInstructionPanel(), BorderLayout.CENTER);
        component18.add(createSignalPanel(), BorderLayout.SOUTH);
    }


    private JPanel createInstructionPanel()
    {
        // panel, component11: instruction panel
        JPanel component11 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        component11.setBorder(BorderFactory.createTitledBorder(language.addQuestionToSurveyInstructionTitle));
        
        // textarea: instruction
        instructionArea = new JTextArea(8,33);
        instructionArea.setLineWrap(true);
        instructionArea.setWrapStyleWord(true);
        instructionArea.setFont(UIFont.getBodyFont());
        component11.add(instructionArea);

        return component11;
    }
    
    
    private JPanel createSignalPanel()
    {
        JPanel component20 = new JPanel(new GridLayout(2, 1));
        component20.setBorder(BorderFactory.createTitledBorder(language.addQuestionToSurveySignalTitle));
        
        JPanel component21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        component20.add(component21);
        
        playSignalCheckBox = new JCheckBox(language.addQuestionToSurveyPlaySignalText);
        // actionPerformed matches on this command to toggle the signal combo.
        playSignalCheckBox.setActionCommand(Enumeration.InputMethodPanelAction.PLAY_SIGNAL.toString());
        playSignalCheckBox.addActionListener(this);
        component21.add(playSignalCheckBox);
        
        JPanel component24 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        component20.add(component24);
        
        String[] signalTypeNames = 
                Access.getInstance().getApplogic().getSignalTypeNames(); 
        
        signalComboBox = new JComboBox(signalTypeNames);
        // Stays disabled until the play-signal checkbox is ticked, either by the user or by the
        // modify path.
        signalComboBox.setEnabled(false);
        component24.add(signalComboBox);
        
        return component20;
    }
    
    
    private JPanel createTimeoutPanel()
    {
        // panel, component11: timeout panel
        JPanel component11 = new JPanel(new BorderLayout());
        
        // panel, component12: component11: center
        JPanel component12 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        component11.add(component12, BorderLayout.CENTER);

        // panel, component12: spinnerpanel
        JPanel component14 = new JPanel();
        spinner = new JSpinner();
        // A fixed 40x25 preferred size keeps the spinner narrow within the left-aligned flow row.
        spinner.setPreferredSize(new Dimension(40, 25));
        spinner.setValue(DEFAULT_TIMEOUT_VALUE);
        component14.add(spinner);
        component12.add(component14);     
        
        // panel, component15: component12: time unit panel
        JPanel component15 = new JPanel(new GridLayout(2,1));
        component12.add(component15);
        
        //Timeunitpanel, component15: group checkbox
        ButtonGroup group = new ButtonGroup();
        
        // panel, gc: group checkbox seconds
        secondsCheckBox = new JRadioButton(language.addQuestionToSurveySecondsText);
        // Seconds is the preselected unit for a new question.
        secondsCheckBox.setSelected(true);
        group.add(secondsCheckBox);
        component15.add(secondsCheckBox);
        
        // panel, gc: group checkbox minutes
        minutesCheckBox = new JRadioButton(language.addQuestionToSurveyMinutesText);
        group.add(minutesCheckBox);
        component15.add(minutesCheckBox);
        
        component11.setBorder(BorderFactory.createTitledBorder(language.addQuestionToSurveyTimeoutTitle));
        return component11;
    }
    
    
    private SelectDependencyPanel createDepenedencyPanel()
    {
        // Stores the new panel in the field as well as returning it.
        selectedDependencyPanel = new SelectDependencyPanel();
        selectedDependencyPanel.setBorder(BorderFactory.createTitledBorder(language.addQuestionToSurveyDependecyTitle));
        return selectedDependencyPanel;
    }
    
    
    private JPanel initializeInputMethodPanel()
    {
        // panel, component10: input methods panel
        JPanel component10 = new JPanel(new BorderLayout());
        
        
        // panel, component16: component10: north
        JPanel component16 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        component10.add(component16, BorderLayout.NORTH);
        
        // combobox, component16: input methods
        Vector<Vector> inputMethods = 
            Applogic.getInstance().getInputMethods();
        
        // Display names come from index 1 of each method vector; the loop keeps their order so
        // that combo positions map back to vector positions.
        String[] inputMethodNames = new String[inputMethods.size()];
        
        for(int i = 0; i < inputMethodNames.length; i++) {
            inputMethodNames[i] = (String)inputMethods.get(i).get(1);
        }
        
        inputComboBox = new JComboBox(inputMethodNames);
        component16.add(inputComboBox);
        
        // button, component16: ok
        JButton okButton = new JButton(language.okButtonText);
        // Pressing OK hands the choice to the shared input-method action; changing the combo alone
        // does not rebuild the sub-panel.
        okButton.addActionListener(ActionContainer.inputMethodSelectedAction);
        okButton.setFont(UIFont.getBoldBodyFont());
        component16.add(okButton);
        
        // button, component16: view example
        JButton component18 = new JButton(language.addQuestionToSurveyViewExampleText);
        component18.setFont(UIFont.getItalicBodyFont());
        component18.addActionListener(ActionContainer.viewInputMethodExampleAction);
        component16.add(component18);
        
        // selected input method panel: component10: center
        selectedInputMethodPanel = new SelectInputMethodPanel();
        component10.add(selectedInputMethodPanel, BorderLayout.CENTER);
        // Titled border around the whole input-method column.
        component10.setBorder(BorderFactory.createTitledBorder(language.addQuestionToSurveyInputMethodTitle));
        return component10;
    }

    
    public void setInputMethodPanel()
    {
        // Rebuilds the sub-panel for whichever method the combo currently shows.
        MethodType selectedInputMethod = getSelectedInputMethod();

        // No branch handles other method types, so for those the existing sub-panel is left as it
        // is.
        switch(selectedInputMethod)
        {
            case FREE_TEXT:
                selectedInputMethodPanel.createFreeTextPanel();
                break;
                
            case MULTIPLE_CHOICE:
                selectedInputMethodPanel.createMultipleChoicePanel();
                break;
                
            case SLIDER:
                selectedInputMethodPanel.createSliderPanel();
                break;
                
            case YES_NO_DONT_KNOW:
                selectedInputMethodPanel.createYesNoPanel();
                break;
        }
    }

    private MethodType getSelectedInputMethod()
    {
        // Maps the combo position back to its method vector; for example, selected index 2 returns
        // element 0 of the third vector.
        return (MethodType)((Vector)Access.getInstance().getApplogic().getInputMethods().get(
                inputComboBox.getSelectedIndex())).get(0);
    }
    
    
    /**
     * The getters from here on return the live widgets built by initializeQuestionDialog, so
     * callers can read the user's entries directly.
     */
    public JRadioButton getMinutesCheckBox() {
        return minutesCheckBox;
    }

    public JRadioButton getSecondsCheckBox() {
        return secondsCheckBox;
    }

    public JSpinner getSpinner() {
        return spinner;
    }

    public JComboBox getInputComboBox() {
        return inputComboBox;
    }

    public SelectInputMethodPanel getSelectedInputMethodPanel() {
        return selectedInputMethodPanel;
    }


    public JCheckBox getPlaySignalCheckBox() {
        return playSignalCheckBox;
    }


    public JComboBox getSignalComboBox() {
        return signalComboBox;
    }
    
    public SelectDependencyPanel getDependencyPanel() {
        return selectedDependencyPanel;
    }


    @Override
    public void actionPerformed(ActionEvent e)
    {
        String actionCommand = e.getActionCommand();
        // Only the play-signal checkbox uses this command. The combo's enabled state follows
        // whether the checkbox is ticked.
        if(Enumeration.InputMethodPanelAction.PLAY_SIGNAL.toString().equals(actionCommand)) {
            if(playSignalCheckBox.isSelected()) {
                signalComboBox.setEnabled(true);
            }
            else {
                signalComboBox.setEnabled(false);
            }
        } 
    }


    /**
     * The tree node passed to the constructor; its name appears in the dialog header.
     */
    public SurveyTreeNode getCurrentElement() {
        return currentElement;
    }


    public JTextArea getInstructionArea() {
        return instructionArea;
    }
}
