/*
 * Adds a participant in two steps chosen by the action command. "showDialog" opens an
 * AddParticipantDialog and registers it with the current SelectParticipantDialog. "dialogShown"
 * reads that registered dialog's fields, stores the participant through Applogic, appends the
 * returned row to the participant table and closes the dialog. The second step depends on the
 * first, because it takes the input dialog back from the selection dialog. After storing, the
 * participant's PID and the configured server address are sent by SMS on a separate thread.
 */
package gallerel.ui.action.selectparticipantdialog;

import argos.bangbang.smsservice.SMSservice;

import gallerel.logic.Applogic;
import gallerel.logic.config.Config;
import gallerel.ui.Access;
import gallerel.ui.dialog.AddParticipantDialog;
import gallerel.ui.dialog.SelectParticipantDialog;
import gallerel.ui.localization.Language;
import gallerel.ui.thread.SMSThread;

import java.awt.event.ActionEvent;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class AddParticipantAction extends AbstractAction {
	private static final long serialVersionUID = -8876557917095315340L;

	public static final Logger logger = Logger
			.getLogger(AddParticipantAction.class.getName());

	/**
	 * Refreshed from the main window on every action; it supplies the letters stored for sex.
	 */
	private Language language;

	private Applogic applogic;

	public AddParticipantAction() {
	}

	public void actionPerformed(ActionEvent a) {
		language = Access.getInstance().getMainWindow().getLanguage();
		applogic = Access.getInstance().getApplogic();
		String command = a.getActionCommand();

		if ("showDialog".equals(command)) {
			SelectParticipantDialog dialog = (SelectParticipantDialog) Access
					.getInstance().getCurrentDialog();
			AddParticipantDialog addParticipantDialog = new AddParticipantDialog();

			/*
			 * Creates the dialog for adding a participant, and also passes this
			 * dialog to the participant dialog so the 'add participant' button
			 * can be disabled while the add participant dialog is present
			 */
			dialog.setDialog(addParticipantDialog);
			addParticipantDialog.createAndShowDialog();

		} else if ("dialogShown".equals(command)) {
			SelectParticipantDialog dialog = (SelectParticipantDialog) Access
					.getInstance().getCurrentDialog();
			AddParticipantDialog addParticipantDialog = dialog.getDialog();
			String firstName = addParticipantDialog.getFirstNameField()
					.getText();
			String lastName = addParticipantDialog.getLastNameField().getText();
			String comment = addParticipantDialog.getCommentArea().getText();
			// Stays empty when neither radio button is selected.
			String sex = "";

			if (addParticipantDialog.getMaleRadioButton().isSelected()) {
				sex = language.maleLetter;
			} else if (addParticipantDialog.getFemaleRadioButton()
					.isSelected()) {
				sex = language.femaleLetter;
			}

			try {
				// A non-numeric, empty or out-of-int-range phone number (above 2147483647) throws
				// here before anything is stored, so the dialog stays open and an error is shown.
				int phoneNumber = Integer.parseInt(addParticipantDialog
						.getPhoneNumberField().getText());
				int age = ((Integer) addParticipantDialog.getAgeSpinner()
						.getValue()).intValue();
				// Add the new participant
				Object data[] = applogic.addParticipant(firstName, lastName,
						sex, comment, phoneNumber, age);

				// Update the table with new participant
				DefaultTableModel model = (DefaultTableModel) dialog
						.getParticipantTable().getModel();
				model.addRow(data);

				// Close the dialog
				addParticipantDialog.dispose();
				addParticipantDialog.setVisible(false);

				/**
				 * Code which informs the participant about the PID by sending
				 * an SMS with the PID encoded
				 */
				Config config = new Config();
				// The message is one self-closing survey element of type pid. Its id is the first
				// value of the stored row, and its ip attribute joins the configured address and
				// port with a colon.
				String xmlMessage = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
						+ "<survey type=\"pid\" id=\""
						+ data[0]
						+ "\" ip=\""
						+ config.getArgosIpAddress()
						+ ":"
						+ config.getAxisPortNo() + "\"/>";

				// Send SMS to the number
				SMSThread thread = new SMSThread(new String[] { String.valueOf(phoneNumber) },
						xmlMessage);

				// Lookups inside the thread that use the context class loader go through the
				// loader that loaded SMSservice.
				thread
						.setContextClassLoader(SMSservice.class
								.getClassLoader());
				thread.start();
			} catch (NumberFormatException e) {
				showErrorDialog("The phone number field must be numbers only");
			}
		}
	}

	private void showErrorDialog(String message) {
		JOptionPane.showMessageDialog(Access.getInstance().getMainWindow()
				.getMainFrame(), message, "Error adding participant",
				JOptionPane.ERROR_MESSAGE);
	}
}
