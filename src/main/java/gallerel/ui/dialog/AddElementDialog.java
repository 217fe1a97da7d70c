package gallerel.ui.dialog;

import gallerel.ui.Access;
import gallerel.ui.UIFont;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.localization.Language;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Dialog for entering element string
 */
public class AddElementDialog extends JDialog {

	private static final long serialVersionUID = 3316507030831785236L;
	private JTextField descriptionField;
	/**
	 * The language is read when the dialog is constructed, so the main window must already exist.
	 */
	private Language language = Access.getInstance().getMainWindow()
			.getLanguage();
	private String elementType;

	/**
	 * Creates new dialog
	 * 
	 * @param elementType
	 *            type of the element to be added
	 */
	public AddElementDialog(String elementType) {
		// The dialog is modal and owned by the main frame. setVisible(true) in createAndShowDialog
		// blocks until the dialog is hidden.
		super(Access.getInstance().getMainWindow().getMainFrame(), true);
		this.elementType = elementType;
	}

	/**
	 * Crates and shows dialog
	 */
	public void createAndShowDialog(String dialogTitle, String question) {
		
		// Setting layout
		setLayout(new FlowLayout(FlowLayout.CENTER));
		
		// Setting dialog title
		setTitle(dialogTitle);
		
		// Creating newly entered value info field
		JLabel addValueInfoField = new JLabel(question);
		addValueInfoField.setFont(UIFont.getHeaderFont());
		add(addValueInfoField);
		
		// Adding description field
		descriptionField = new JTextField();
		
		// Setting preferred size
		descriptionField.setPreferredSize(new Dimension(300, 25));
		
		// The preferred size gives the empty field its 300 pixel width. FlowLayout would otherwise
		// size it to almost nothing.
		add(descriptionField);
		
		// Adding button for approval
		JButton okButton = new JButton(language.okButtonText);

		// Setting action listener
		okButton.addActionListener(ActionContainer.addElementAction);

		// Setting action command
		okButton.setActionCommand("descriptionset");
		// addElementAction is shared, so the "descriptionset" command marks this as the OK press
		// of the description dialog.
		add(okButton);
		
		// Setting size
		setSize(600, 75);
		
		// Setting location
		setLocationRelativeTo(null);
		
		// Showing dialog
		setVisible(true);

		
	}

	/**
	 * Returns description field
	 * 
	 * @return text field containing description
	 */
	public JTextField getDescriptionField() {
		// This is null until createAndShowDialog has run.
		return descriptionField;
	}

	/**
	 * Gets element type
	 * 
	 * @return element type
	 */
	public String getElementType() {
		return elementType;
	}

}
