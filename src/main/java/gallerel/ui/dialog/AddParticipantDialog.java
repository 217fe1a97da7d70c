package gallerel.ui.dialog;

import gallerel.ui.Access;
import gallerel.ui.UIFont;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.localization.Language;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Modal form for a new participant. Save is handled by the shared addParticipantAction with the
 * command "dialogShown"; Cancel is handled here by closing the dialog.
 */
public class AddParticipantDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 5975722201888691238L;

	/**
	 * This height is shared by the text fields and the spacer labels so that each row's components
	 * line up.
	 */
	private static final int TEXTFIELD_HEIGHT = 20;

	private static final int TEXTFIELD_WIDTH = 200;

	private static final int BUTTON_WIDTH = 80;

	private static final int BUTTON_HEIGHT = 25;

	private JTextField firstNameField;

	private JTextField lastNameField;

	private JTextField phoneNumberField;

	private JTextArea commentArea;

	private JSpinner ageSpinner;

	private JRadioButton maleRadioButton;

	private JRadioButton femaleRadioButton;

	private Language language;

	public AddParticipantDialog() {
		// The dialog is modal and owned by the main frame, so createAndShowDialog blocks at
		// setVisible(true) until the dialog is closed.
		super(Access.getInstance().getMainWindow().getMainFrame(), true);

		// Getting language
		language = Access.getInstance().getMainWindow().getLanguage();

	}

	/**
	 * Crates and shows dialog
	 */
	public void createAndShowDialog() {

		// Creating new layout
		setLayout(new FlowLayout());

		// Setting dialog title
		setTitle(language.addParticipantDialogTitle);

		// Variable holding height of window
		int windowHeight = 220;

		// Creating new panel
		JPanel dataPanel = new JPanel(new GridBagLayout());

		// Setting border
		dataPanel.setBorder(BorderFactory
				.createTitledBorder(language.addParticipantInfoTitle));

		// Adding panel
		add(dataPanel);

		// Creating new panel
		JPanel firstNamePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		// Creating grid bag constraints
		GridBagConstraints gridConstraints = new GridBagConstraints();

		// Setting anchor to left
		gridConstraints.anchor = GridBagConstraints.WEST;

		// Setting position of grid
		gridConstraints.gridx = 0;
		// One GridBagConstraints object is reused for every cell. GridBagLayout copies it on each
		// add, so only the changed fields need setting before the next add.
		gridConstraints.gridy = 0;

		// Adding panel to container
		dataPanel.add(firstNamePanel, gridConstraints);

		// Creating label
		addLabel(firstNamePanel, language.firstNameText);

		// The spacer widths (21 here, 55 for age, 25 for comment) pad each label so the left
		// column's inputs start at roughly the same x position.
		addEmptyLabel(firstNamePanel, 21, TEXTFIELD_HEIGHT);

		// Creating first name field
		firstNameField = new JTextField();

		// Setting size
		firstNameField.setPreferredSize(new Dimension(TEXTFIELD_WIDTH,
				TEXTFIELD_HEIGHT));

		// Adding field
		firstNamePanel.add(firstNameField);

		// Creating new panel
		JPanel lastNamePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		// Setting position of grid
		gridConstraints.gridx = 1;

		// Adding panel to container
		dataPanel.add(lastNamePanel, gridConstraints);

		// Creating label
		addLabel(lastNamePanel, language.lastNameText);

		// Creating last name field
		lastNameField = new JTextField();

		// Setting size
		lastNameField.setPreferredSize(new Dimension(TEXTFIELD_WIDTH,
				TEXTFIELD_HEIGHT));

		// Adding component
		lastNamePanel.add(lastNameField);

		// Creating new panel
		JPanel agePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		// Setting position of grid
		gridConstraints.gridx = 0;
		gridConstraints.gridy = 1;

		// Adding panel to container
		dataPanel.add(agePanel, gridConstraints);

		// Creating label
		addLabel(agePanel, language.ageText);

		addEmptyLabel(agePanel, 55, TEXTFIELD_HEIGHT);

		// Creating age spinner
		ageSpinner = new JSpinner();

		// Setting value (default)
		ageSpinner.setValue(25);

		// Setting preferred size
		ageSpinner.setPreferredSize(new Dimension(40, 20));

		// Adding spinner
		agePanel.add(ageSpinner);

		// Creating new panel
		JPanel sexPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		// Setting position of grid
		gridConstraints.gridx = 1;
		gridConstraints.gridy = 1;

		// Adding panel to container
		dataPanel.add(sexPanel, gridConstraints);

		// Creating label
		addLabel(sexPanel, language.genderText);

		addEmptyLabel(sexPanel, 6, TEXTFIELD_HEIGHT);

		// Creating button group
		ButtonGroup sexButtons = new ButtonGroup();

		// Creating button for male sex
		maleRadioButton = new JRadioButton(language.maleLetter);

		// Both radio buttons share one ButtonGroup, so at most one can be selected. Neither is
		// selected initially, so readers of the dialog must handle no choice.
		sexButtons.add(maleRadioButton);

		// Adding radio button
		sexPanel.add(maleRadioButton);

		addEmptyLabel(sexPanel, 10, TEXTFIELD_HEIGHT);

		// Creating button for female sex
		femaleRadioButton = new JRadioButton(language.femaleLetter);

		sexButtons.add(femaleRadioButton);

		// Adding radio button
		sexPanel.add(femaleRadioButton);

		// Creating new panel
		JPanel phoneNumberPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

		// Setting position of grid
		gridConstraints.gridx = 0;
		gridConstraints.gridy = 2;

		// Adding panel to container
		dataPanel.add(phoneNumberPanel, gridConstraints);

		// Creating label
		addLabel(phoneNumberPanel, language.phoneNoText);

		// Creating phone number textfield
		phoneNumberField = new JTextField();

		// Setting size
		phoneNumberField.setPreferredSize(new Dimension(TEXTFIELD_WIDTH,
				TEXTFIELD_HEIGHT));

		// Adding component
		phoneNumberPanel.add(phoneNumberField);

		// Creating new panel
		JPanel commentPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		// Setting position of grid
		gridConstraints.gridx = 0;
		gridConstraints.gridy = 3;

		// Adding panel to container
		dataPanel.add(commentPanel, gridConstraints);

		// Creating label
		addLabel(commentPanel, language.commentText);

		addEmptyLabel(commentPanel, 25, TEXTFIELD_HEIGHT);

		// Creating comment text field
		commentArea = new JTextArea();

		// Setting size
		commentArea.setPreferredSize(new Dimension(200, 40));

		// Setting line wraps
		commentArea.setLineWrap(true);

		// Setting wrap style word
		commentArea.setWrapStyleWord(true);

		// Setting font
		commentArea.setFont(UIFont.getBodyFont());

		// Adding text area
		commentPanel.add(commentArea);

		// Creating panel for buttons
		JPanel saveAndCancelButtonPanel = new JPanel(
				new FlowLayout(FlowLayout.LEFT));

		// Creating grid constraints
		gridConstraints.gridx = 1;
		// The button panel shares row 3 with the comment field, in the right column. The anchor is
		// switched to CENTER only for this last cell.
		gridConstraints.gridy = 3;

		// Setting anchor
		gridConstraints.anchor = GridBagConstraints.CENTER;

		// Adding button panel
		dataPanel.add(saveAndCancelButtonPanel, gridConstraints);

		// Creating new button
		JButton addParticipantButton = new JButton(language.saveButtonText);

		// Setting action command
		addParticipantButton.setActionCommand("dialogShown");

		// Setting action listener
		addParticipantButton.addActionListener(ActionContainer.addParticipantAction);

		// Setting font
		addParticipantButton.setFont(UIFont.getHeaderFont());

		// Setting size
		addParticipantButton.setPreferredSize(new Dimension(BUTTON_WIDTH,
				BUTTON_HEIGHT));

		// Adding button
		saveAndCancelButtonPanel.add(addParticipantButton);

		// Adding empty label
		addEmptyLabel(saveAndCancelButtonPanel, 30, 25);

		// Creating new button
		JButton cancelButton = new JButton(language.cancelButtonText);

		// Adding action listener
		cancelButton.addActionListener(this);

		// Setting font
		cancelButton.setFont(UIFont.getItalicHeaderFont());

		// Setting size
		cancelButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));

		// Adding button
		saveAndCancelButtonPanel.add(cancelButton);

		// Setting size
		setSize(620, windowHeight);

		// Setting location
		setLocationRelativeTo(null);

		// Showing dialog
		setVisible(true);

	}

	/**
	 * Adds empty label to panel (to adjust panel size)
	 */
	private void addEmptyLabel(JPanel panel, int width, int height) {
		JLabel emptyLabel = new JLabel();
		emptyLabel.setFont(UIFont.getBoldBodyFont());
		// The preferred size is what reserves the space, since the label has no text.
		emptyLabel.setPreferredSize(new Dimension(width, height));
		panel.add(emptyLabel);
	}

	/**
	 * Adds label with given text to panel
	 */
	private void addLabel(JPanel panel, String text) {
		JLabel label = new JLabel(text);
		label.setFont(UIFont.getBoldBodyFont());
		panel.add(label);
	}

	/**
	 * Returns text field for age
	 * 
	 * @return age
	 */
	public JSpinner getAgeSpinner() {
		// This and the other field getters return null until createAndShowDialog has built the
		// form.
		return ageSpinner;
	}

	/**
	 * Returns text field for comments
	 * 
	 * @return comment area
	 */
	public JTextArea getCommentArea() {
		return commentArea;
	}

	/**
	 * Returns first name field
	 * 
	 * @return first name
	 */
	public JTextField getFirstNameField() {
		return firstNameField;
	}

	/**
	 * Returns last name field
	 * 
	 * @return last name
	 */
	public JTextField getLastNameField() {
		return lastNameField;
	}

	/**
	 * Returns phone number field
	 * 
	 * @return phone number
	 */
	public JTextField getPhoneNumberField() {
		return phoneNumberField;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Dialog must be disposed to focus on main frame
		dispose();
		// Hiding the modal dialog lets the blocked setVisible(true) call in createAndShowDialog
		// return.
		setVisible(false);
	}

	/**
	 * Returns male radio button
	 * 
	 * @return maleRadioButton
	 */
	public JRadioButton getMaleRadioButton() {
		return maleRadioButton;
	}

	/**
	 * Returns female radio button
	 * 
	 * @return femaleRadioButton
	 */
	public JRadioButton getFemaleRadioButton() {
		return femaleRadioButton;
	}

}
