package gallerel.ui.panel;

import gallerel.logic.enumerate.Enumeration.InputMethodPanelAction;
import gallerel.logic.survey.ElementProperties;
import gallerel.logic.xml.generated.survey.MethodType;
import gallerel.ui.Access;
import gallerel.ui.UIFont;
import gallerel.ui.localization.Language;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * SelectInputMethodPanel class represents the panel where the input method is selected
 * and created.
 */
public class SelectInputMethodPanel extends JPanel implements ActionListener {
	
	// Serialization version
	private static final long serialVersionUID = -6752267786564079260L;
	
	// Standard width of labels used in this panel.
	private static final int LABEL_WIDTH = 75;
	
	// Standard height of labels used in this panel.
	private static final int LABEL_HEIGHT = 25;
	
	// Standard width for text fields used in this panel.
	private static final int FIELD_WIDTH = 113;
	
	// Standard height for text fields used in this panel.
	private static final int FIELD_HEIGHT = 25;
	
	// The top panel.
	private JPanel topPanel;
	
	// The center panel.
	private JPanel centerPanel;
	
	// The input method represented by this panel.
	private MethodType inputMethod;
	
	// The language used in the GUI.
	private Language language;
	
	// The check box that makes a multiple choice element 
	// multiple answer or a yes/no element to no opinion element.
	private JCheckBox checkBox;
	
	// The radio button for no opinion answer.
	private JRadioButton noOpinionRadioButton;

	// Button group for the yes/no answers.
	private ButtonGroup group;
	private List<String> choices;
	private JTextField answerField;
	private List<JPanel> answerPanels;
	private JScrollPane scrollPane;

	private JCheckBox freeMultilineCheckBox;
	
	// Labels and text fields for slider input method.
	private JLabel leftLabel;
	private JLabel rightLabel;
	private JTextField leftLabelTextField;
	private JTextField rightLabelTextField;
	private JSpinner stepSpinner;
	
	
	/**
	 * Builds no content. One of the create*Panel methods must run before setInputMethodProperties,
	 * since that method reads the components of the matching panel.
	 */
	public SelectInputMethodPanel() {
		setLayout(new BorderLayout());
		
		answerPanels = new ArrayList<JPanel>();
		
		language = Access.getInstance().getMainWindow().getLanguage();
	}
	
	/**
	 * Initializes the panel using the given properties.
	 *  
	 * @param properties the given properties
	 */
	public void setInputMethodProperties(ElementProperties properties) {
		// The matching create*Panel must have been called for the same input method, or the fields
		// used below are null.
		ElementProperties.InputMethodInfo inputMethodInfo = properties.getInputMethodInfo();
		
		switch (inputMethodInfo.getInputMethod()) {
		case FREE_TEXT:
			if(inputMethodInfo.isMultiline()) {
				freeMultilineCheckBox.setSelected(true);
				// setSelected fires no ActionEvent, so the multiline layout is applied here
				// directly.
				setMultilineProperty();
			}
			break;
		case MULTIPLE_CHOICE:
			if(inputMethodInfo.isMultipleAnswers()) {
				checkBox.setSelected(true);
			}
			// Each stored choice goes through addAnswer. A case-insensitive duplicate shows an
			// error dialog and is skipped.
			for(String answer: inputMethodInfo.getChoices()) {
				addAnswer(answer);
			}
			break;
		case SLIDER:
			leftLabelTextField.setText(inputMethodInfo.getLeftLabelText());
			rightLabelTextField.setText(inputMethodInfo.getRightLabelText());
			stepSpinner.setValue(inputMethodInfo.getSteps());
			// The language texts are passed as label names because setLabelProperty tells left
			// from right by comparing with the left text.
			setLabelProperty(language.addQuestionToSurveyLeftLabelText);
			setLabelProperty(language.addQuestionToSurveyRightLabelText);
			break;
		case YES_NO_DONT_KNOW:
			// createYesNoPanel starts choices with yes and no, so a third entry means a no-opinion
			// answer was stored.
			if(inputMethodInfo.getChoices().size() > 2) {
				checkBox.setSelected(true);
				setNoOpinionProperty();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Creates and displays a slider input method panel.
	 */
	public void createSliderPanel() {
		// Removes the previous method's panels and resets the shared fields before building.
		cleanUp();
		inputMethod = MethodType.SLIDER;		
		
		topPanel = new JPanel();
		add(topPanel, BorderLayout.NORTH);
		
		JPanel propertiesPanel = new JPanel(new GridLayout(3, 1));
		topPanel.add(propertiesPanel);
		
		JPanel leftRowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		propertiesPanel.add(leftRowPanel);
		
		JLabel leftLabelText = new JLabel(language.addQuestionToSurveyLeftLabelText);
		leftLabelText.setPreferredSize(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
		leftRowPanel.add(leftLabelText);
		leftRowPanel.add(new JLabel(":"));
		
		leftLabelTextField = new JTextField();
		leftLabelTextField.setPreferredSize(new Dimension(FIELD_WIDTH, FIELD_HEIGHT));
		leftRowPanel.add(leftLabelTextField);

		JButton leftSetButton = new JButton(language.addQuestionToSurveySetText);
		// Both Set buttons share the SET_LABEL command. The button name carries the label text
		// that setLabelProperty uses to pick the side.
		leftSetButton.setName(language.addQuestionToSurveyLeftLabelText);
		leftSetButton.setActionCommand(InputMethodPanelAction.SET_LABEL.toString());
		leftSetButton.addActionListener(this);
		leftRowPanel.add(leftSetButton);
		
		JPanel rightRowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		propertiesPanel.add(rightRowPanel);
		
		JLabel rightLabelText = new JLabel(language.addQuestionToSurveyRightLabelText);
		rightLabelText.setPreferredSize(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
		rightRowPanel.add(rightLabelText);
		rightRowPanel.add(new JLabel(":"));
		
		rightLabelTextField = new JTextField();
		rightLabelTextField.setPreferredSize(new Dimension(FIELD_WIDTH, FIELD_HEIGHT));
		rightRowPanel.add(rightLabelTextField);

		JButton rightSetButton = new JButton(language.addQuestionToSurveySetText);
		rightSetButton.setName(language.addQuestionToSurveyRightLabelText);
		rightSetButton.setActionCommand(InputMethodPanelAction.SET_LABEL.toString());
		rightSetButton.addActionListener(this);
		rightRowPanel.add(rightSetButton);

		JPanel stepRowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		propertiesPanel.add(stepRowPanel);
		
		JLabel stepLabel = new JLabel(language.addQuestionToSurveyStepLabelText);
		stepLabel.setPreferredSize(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
		stepRowPanel.add(stepLabel);
		stepRowPanel.add(new JLabel(":"));
		
		stepSpinner = new JSpinner();
		stepSpinner.setPreferredSize(new Dimension(56, LABEL_HEIGHT));
		// Default number of slider steps. It is overwritten when stored properties are loaded.
		stepSpinner.setValue(7);
		stepRowPanel.add(stepSpinner);
		
		// Create and show the slider
		centerPanel = new JPanel(new BorderLayout());
		add(centerPanel, BorderLayout.CENTER);
		
		JPanel sliderPanel = new JPanel(new GridBagLayout());
		centerPanel.add(sliderPanel, BorderLayout.CENTER);
		
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 2;
		// The preview slider spans both columns. The two labels sit below it, anchored west and
		// east.
		sliderPanel.add(new JSlider(), constraints);
		
		JPanel leftLabelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.anchor = GridBagConstraints.WEST;
		sliderPanel.add(leftLabelPanel, constraints);
		leftLabel = new JLabel();
		leftLabelPanel.add(leftLabel);
		
		JPanel rightLabelPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		constraints.gridx = 1;
		constraints.anchor = GridBagConstraints.EAST;
		sliderPanel.add(rightLabelPanel, constraints);
		rightLabel = new JLabel();
		rightLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
		rightLabelPanel.add(rightLabel);
				
		validate();
	}
	
	/**
	 * Creates and displays a multiple choice input method panel.
	 */
	public void createMultipleChoicePanel() {
		cleanUp();
		// A fresh list, since addAnswer refuses answers already in it.
		choices = new ArrayList<String>();
		inputMethod = MethodType.MULTIPLE_CHOICE;
		
		topPanel = new JPanel(new GridLayout(2, 1));
		add(topPanel, BorderLayout.NORTH);
		
		checkBox = new JCheckBox(language.addQuestionToSurveyMCCheckBoxText);
		checkBox.setActionCommand(InputMethodPanelAction.ALLOW_MULTIPLE_ANSWER.toString());
		checkBox.addActionListener(this);
		topPanel.add(checkBox);
		
		JPanel addAnswerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		topPanel.add(addAnswerPanel);
		
		answerField = new JTextField();
		answerField.setPreferredSize(new Dimension(158, 20));
		answerField.setBorder(null);
		addAnswerPanel.add(answerField);
		
		JButton addAnswerButton = new JButton(language.addQuestionToSurveyAddAnswerText);
		addAnswerButton.setFont(UIFont.getBoldBodyFont());
		addAnswerButton.setActionCommand(InputMethodPanelAction.ADD_ANSWER.toString());
		addAnswerButton.addActionListener(this);
		addAnswerPanel.add(addAnswerButton);
		
		centerPanel = new JPanel(new GridBagLayout());
		// The scroll pane, not centerPanel, is the child of this panel, so cleanUp removes the
		// scroll pane separately.
		scrollPane = new JScrollPane(centerPanel);
		scrollPane.setBorder(null);
		add(scrollPane, BorderLayout.CENTER);
		
		validate();
	}
	
	/**
	 * Creates and displays a free text input method panel.
	 */
	public void createFreeTextPanel() {
		cleanUp();
		inputMethod = MethodType.FREE_TEXT;
		
		topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		add(topPanel, BorderLayout.NORTH);
		
		freeMultilineCheckBox = new JCheckBox(language.addQuestionToSurveyMultilineText);
		freeMultilineCheckBox.setActionCommand(InputMethodPanelAction.MULTILINE.toString());
		freeMultilineCheckBox.addActionListener(this);
		topPanel.add(freeMultilineCheckBox);
		
		centerPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		add(centerPanel, BorderLayout.CENTER);
		
		JTextField freeField = new JTextField();
		freeField.setBorder(null);
		freeField.setPreferredSize(new Dimension(250, LABEL_HEIGHT));
		centerPanel.add(freeField);
		
		validate();
	}
	
	/**
	 * Creates and displays a yes/no input method panel.
	 */
	public void createYesNoPanel() {
		cleanUp();
		
		// Yes and no are always the first two choices. A no-opinion choice is appended as the
		// third.
		choices = new ArrayList<String>();
		choices.add(language.yesText);
		choices.add(language.noText);
		
		inputMethod = MethodType.YES_NO_DONT_KNOW;
		
		topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		add(topPanel, BorderLayout.NORTH);
		
		checkBox = new JCheckBox(language.addQuestionToSurveyNoOpinionCheckBoxText);
		checkBox.setActionCommand(InputMethodPanelAction.NO_OPINION_CHECK.toString());
		checkBox.addActionListener(this);
		topPanel.add(checkBox);
		
		// Three rows leave room for the no-opinion radio button.
		centerPanel = new JPanel(new GridLayout(3, 1));
		add(centerPanel, BorderLayout.CENTER);
		
		group = new ButtonGroup();
		
		JRadioButton yesRadioButton = new JRadioButton(language.yesText);
		group.add(yesRadioButton);
		centerPanel.add(yesRadioButton);
		
		JRadioButton noRadioButton = new JRadioButton(language.noText);
		group.add(noRadioButton);
		centerPanel.add(noRadioButton);
		
		validate();
	}

	/**
	 * Cleans up the interface.
	 */
	private void cleanUp() {
		if(topPanel != null) {
			remove(topPanel);
		}
		if(centerPanel != null) {
			remove(centerPanel);
		}
		
		// Fields shared between methods are cleared so getters do not return components of the
		// previous method.
		if(choices != null) {
			choices = null;
		}
		if(checkBox != null) {
			checkBox = null;
		}
		if(answerField != null) {
			answerField = null;
		}
		answerPanels.clear();
		noOpinionRadioButton = null;
		if(scrollPane != null) {
			remove(scrollPane);
		}
	}
	
	/**
	 * Performs actions based on the action command associated with actions.
	 * 
	 * @param event the action event
	 */
	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();
		
		if(InputMethodPanelAction.MULTILINE.toString().equals(command)) {
			setMultilineProperty();
		}
		else if(InputMethodPanelAction.NO_OPINION_CHECK.toString().equals(command)) {
			setNoOpinionProperty();
		}
		else if(InputMethodPanelAction.ADD_ANSWER.toString().equals(command)) {
			addAnswer(answerField.getText());

			answerField.setText("");
		}
		else if(InputMethodPanelAction.REMOVE_ANSWER.toString().equals(command)) {
			removeAnswer(event);
		}
		else if(InputMethodPanelAction.SET_LABEL.toString().equals(command)) {			
			setLabelProperty(((JButton) event.getSource()).getName());
		}
		// Every command can add or remove components, so the layout is refreshed after any of
		// them.
		validate();
		repaint();
	}
	
	/**
	 * Sets a label property, used for a slider input method.
	 * 
	 * @param labelName the name of the label 
	 */
	private void setLabelProperty(String labelName) {
		// Any name other than the left label text updates the right label.
		if(labelName.equals(language.addQuestionToSurveyLeftLabelText)) {
			leftLabel.setText(leftLabelTextField.getText());
		} else {
			rightLabel.setText(rightLabelTextField.getText());
		}
	}
	
	/**
	 * Removes an answer.
	 * 
	 * @param event the action event
	 */
	private void removeAnswer(ActionEvent event) {
		// The remove button and its answer panel are both named with the answer text, which pairs
		// them.
		String name = ((JButton) event.getSource()).getName();
		
		for(JPanel panel: answerPanels) {
			if(panel.getName().equals(name)) {
				centerPanel.remove(panel);
				answerPanels.remove(panel);
				choices.remove(name);
				
				// Leaving the loop right after removing from answerPanels avoids a
				// ConcurrentModificationException from the for-each iterator.
				break;
			}
		}
	}
	
	/**
	 * Adds an answer.
	 * 
	 * @param answer the answer as a string
	 */	
	private void addAnswer(String answer) {	
		if(isAlreadyAdded(answer)) {
			JOptionPane.showMessageDialog(null, language.answerAddedAlreadyText, 
										  language.answerAddedAlreadyTitle, 
										  JOptionPane.ERROR_MESSAGE, null);
		}
		else {
			JPanel answerPanel = new JPanel(new GridLayout(1, 2));

			// The panel name is matched against the remove button's name in removeAnswer.
			answerPanel.setName(answer);
			answerPanels.add(answerPanel);

			GridBagConstraints constraints = new GridBagConstraints();
			constraints.gridx = 0;
			// The next free row, below the answers still shown.
			constraints.gridy = GridBagConstraints.RELATIVE;
			
			centerPanel.add(answerPanel, constraints);
			
			JCheckBox checkBox = new JCheckBox(answer);
			checkBox.setPreferredSize(new Dimension(130, LABEL_HEIGHT));
			answerPanel.add(checkBox);
			
			JPanel removePanel = new JPanel();
			answerPanel.add(removePanel);
			
			JButton removeButton = new JButton(language.addQuestionToSurveyRemoveText);
			removeButton.setName(answer);
			removeButton.setActionCommand(InputMethodPanelAction.REMOVE_ANSWER.toString());
			removeButton.addActionListener(this);
			removeButton.setPreferredSize(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
			removePanel.add(removeButton);
	
			choices.add(answer);
		}
	}
	
	/**
	 * Checks whether or not an answer is already added.
	 * 
	 * @param newAnswer the new answer
	 * @return true if the answer is already added, otherwise false
	 */
	private boolean isAlreadyAdded(String newAnswer) {
		for(String currentAnswer: choices) {
			// The comparison ignores case, so "Yes" and "yes" count as the same answer.
			if(currentAnswer.equalsIgnoreCase(newAnswer)) {
				return true;
			}
		}	
		return false;
	}
	
	/**
	 * Sets no opinion property, used for a yes/no input method.
	 */
	private void setNoOpinionProperty() {
		if(checkBox.isSelected()) {
			// The button is created only when missing. It joins the group so that only one of yes,
			// no and no opinion can be selected.
			if(noOpinionRadioButton == null) {
				noOpinionRadioButton = new JRadioButton(language.addQuestionToSurveyNoOpinionButtonText);
				group.add(noOpinionRadioButton);
			}
			centerPanel.add(noOpinionRadioButton);
			
			choices.add(language.noOpinionText);
		}
		else {
			centerPanel.remove(noOpinionRadioButton);
			group.remove(noOpinionRadioButton);
			// Removes the last choice, which is the no-opinion entry appended above. Nulling the
			// button makes the next check create a new one.
			choices.remove(choices.size() - 1);
			noOpinionRadioButton = null;
		}
	}
	
	/**
	 * Sets a multiline property, used for a free text input method.
	 */
	private void setMultilineProperty() {
		// The center panel is rebuilt on each toggle. The previous preview field and its text are
		// discarded.
		remove(centerPanel);
		centerPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		
		add(centerPanel, BorderLayout.CENTER);
		
		if(freeMultilineCheckBox.isSelected()) {
			JTextArea multilineField = new JTextArea();
			multilineField.setPreferredSize(new Dimension(250, 200));
			centerPanel.add(multilineField);
		}
		else {
			JTextField singleLineField = new JTextField();
			singleLineField.setBorder(null);
			singleLineField.setPreferredSize(new Dimension(250, LABEL_HEIGHT));
			centerPanel.add(singleLineField);
		}
	}
	
	/**
	 * Returns the input method represented by this panel.
	 * 
	 * @return the input method
	 */
	public MethodType getInputMethod() {
		return inputMethod;
	}
	
	/**
	 * Returns the multiline check box.
	 * 
	 * @return the multiline check box
	 */
	public JCheckBox getFreeMultilineCheckBox() {
		return freeMultilineCheckBox;
	}
	
	/**
	 * Returns the choices.
	 * 
	 * @return the choices
	 */
	public List<String> getChoices() {
		return choices;
	}
	
	/**
	 * Returns the check box.
	 * 
	 * @return the check box
	 */
	public JCheckBox getCheckBox() {
		return checkBox;
	}
	
	/**
	 * Returns the text for the left label.
	 * 
	 * @return the text for the left label
	 */
	public String getLeftLabelText() {
		// Returns the preview label, which changes only when Set is pressed or properties are
		// loaded, not while the text field is edited.
		return leftLabel.getText();
	}
	
	/**
	 * Returns the text for the right label.
	 * 
	 * @return the text for the right label
	 */
	public String getRightLabelText() {
		return rightLabel.getText();
	}
	
	/**
	 * Returns the step spinner
	 * 
	 * @return the step spinner
	 */
	public JSpinner getStepSpinner() {
		return stepSpinner;
	}
}
