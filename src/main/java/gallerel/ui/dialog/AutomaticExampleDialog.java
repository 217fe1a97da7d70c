package gallerel.ui.dialog;

import gallerel.ui.Access;
import gallerel.ui.UIFont;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Each showDialog call adds new components to the dialog, so an instance is meant to be shown
 * once.
 */
public class AutomaticExampleDialog extends JDialog implements ExampleDialog {

	private static final long serialVersionUID = 1554835701547228092L;

	/**
	 * Creates dialog
	 */
	public AutomaticExampleDialog() {
		// The dialog is modal, so showDialog blocks in setVisible(true) until the dialog is
		// closed.
		super(Access.getInstance().getMainWindow().getMainFrame(), true);
	}

	/**
	 * Shows dialog
	 * 
	 */
	@Override
	public void showDialog() {

		// Creating border layout
		setLayout(new BorderLayout());

		// Creating panel for buttons
		JPanel buttonPanel = new JPanel(new BorderLayout());

		// Adding panel to layout
		add(buttonPanel, BorderLayout.CENTER);

		// Adding information text
		JTextArea automaticExampleTextField = new JTextArea();

		// Setting font
		automaticExampleTextField.setFont(UIFont.getBodyFont());

		// Adding border
		automaticExampleTextField.setBorder(BorderFactory.createEmptyBorder(10,
				10, 10, 10));

		// Setting outthe frame color
		automaticExampleTextField.setBackground(getBackground());

		// Setting text
		automaticExampleTextField.setText(Access.getInstance().getMainWindow()
				.getLanguage().automaticExampleInfo);

		// Preventing changes
		automaticExampleTextField.setEditable(false);

		// A component has only one parent, so adding the text area to the dialog at the next step
		// moves it out of buttonPanel into the dialog's center.
		buttonPanel.add(automaticExampleTextField, BorderLayout.SOUTH);

		// Adding text field
		add(automaticExampleTextField);

		// Setting title
		setTitle(Access.getInstance().getMainWindow().getLanguage().automaticExampleTitle);

		// Setting size
		setSize(400, 150);

		// Setting location
		setLocationRelativeTo(null);

		// Showing dialog
		setVisible(true);
	}
}
