package gallerel.ui.dialog;

import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.Access;
import gallerel.ui.UIFont;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.localization.Language;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Contains the new survey dialog window
 * 
 */
public class NewSurveyDialog extends JDialog {

	private static final long serialVersionUID = -7846320231384858632L;

	private JTextField titleField;
	private JTextField descriptionField;
	private JTextField authorField;
	private Language language; // the language object, which is used to extract
								// localized strings
	
	//===== CONSTRUCTOR =====
	
	/**
	*	Constructor
	*/
	public NewSurveyDialog(){
		super(Access.getInstance().getMainWindow().getMainFrame(),true);
		// The dialog registers itself as the current dialog at construction, before showDialog
		// builds any content.
		Access.getInstance().setCurrentDialog(this);
		this.language = Access.getInstance().getMainWindow().getLanguage();
	}
	//===== METHODS =====

	/**
	 * Creates a dialog with JTextFields for the survey title, description and
	 * author.
	 * 
	 */
	public void showDialog() {
		this.setTitle(language.newSurveyTitle);
		this.setLayout(new BorderLayout());

		// Create the explanatory text panel
		JPanel northPanel = new JPanel(new GridBagLayout());
		this.add(northPanel, BorderLayout.NORTH);

		JLabel explanation = new JLabel(language.newSurveyExplanatoryText, SwingConstants.CENTER);
		explanation.setFont(UIFont.getHeaderFont());

		GridBagConstraints gbc = new GridBagConstraints();
		// The same constraints are reused for the Create button, so it gets the same 20 pixel
		// space above and below.
		gbc.insets = new Insets(20, 0, 20, 0);

		northPanel.add(explanation, gbc);

		// Create the panel for holding sub-panels for the labels and text
		// fields
		JPanel centerPanel = new JPanel();
		// The default FlowLayout puts the label grid and the field grid side by side. Both grids
		// have three rows with 3 pixel gaps, so each label row pairs with the field in the same
		// row.
		this.add(centerPanel);

		// Create the panel for the labels
		JPanel labelPanel = new JPanel(new GridLayout(3, 2,3,3));
		centerPanel.add(labelPanel);

		labelPanel.add(new JLabel(language.surveyTitle));
		labelPanel.add(new JLabel(":"));
		labelPanel.add(new JLabel(language.surveyDescription));
		labelPanel.add(new JLabel(":"));
		labelPanel.add(new JLabel(language.surveyAuthor));
		labelPanel.add(new JLabel(":"));
		
		// Create the panel for the text fields
		JPanel fieldPanel = new JPanel(new GridLayout(3, 1,3,3));
		centerPanel.add(fieldPanel);

		titleField = new JTextField();
		titleField.setPreferredSize(new Dimension(150, 20));
		fieldPanel.add(titleField);

		descriptionField = new JTextField();
		descriptionField.setPreferredSize(new Dimension(150, 20));
		fieldPanel.add(descriptionField);

		authorField = new JTextField();
		authorField.setPreferredSize(new Dimension(150, 20));
		fieldPanel.add(authorField);

		// Add the Create button to the dialog
		JPanel southPanel = new JPanel(new GridBagLayout());
		this.add(southPanel, BorderLayout.SOUTH);

		JButton createButton = new JButton(language.createText);
		// The action command tells the shared createSurveyAction which operation to run.
		createButton.setActionCommand(Enumeration.ActionCommand.CREATE_SURVEY.toString());
		createButton.addActionListener(ActionContainer.createSurveyAction);
		southPanel.add(createButton, gbc);

		// Set the dialog properties
		this.setSize(300, 275);
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}

	// ===== GETTERS AND SETTERS =====

	/**
	 * @return the authorField
	 */
	public JTextField getAuthorField() {
		return authorField;
	}

	/**
	 * @return the descriptionField
	 */
	public JTextField getDescriptionField() {
		return descriptionField;
	}

	/**
	 * @return the titleField
	 */
	public JTextField getTitleField() {
		return titleField;
	}
}
