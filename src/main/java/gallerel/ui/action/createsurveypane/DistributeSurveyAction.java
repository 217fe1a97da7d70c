/*
 * Drives survey distribution in two steps chosen by the action command. "selectParticipants"
 * starts a SaveSurveyWorker, then opens a SelectParticipantDialog registered with Access as the
 * current dialog. "participantsSelected" later reads that dialog's participant table, starts an
 * SMSWorker on its model, closes the dialog and shows the shared WaitDialog. Any other command
 * does nothing.
 */
package gallerel.ui.action.createsurveypane;

import gallerel.ui.Access;
import gallerel.ui.dialog.SelectParticipantDialog;
import gallerel.ui.dialog.WaitDialog;
import gallerel.ui.worker.SMSWorker;
import gallerel.ui.worker.SaveSurveyWorker;

import java.awt.event.ActionEvent;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
* Class for the action of distributing a survey. Allows for the user to select participants.
* Sends a text message (SMS) to all chosen participants.
* 
*/
public class DistributeSurveyAction extends AbstractAction {

	private static final long serialVersionUID = -6581287926459072516L;
	
	public static final Logger logger = Logger
			.getLogger(DistributeSurveyAction.class.getName());
	
	@Override
	public void actionPerformed(ActionEvent e) {
		String actionCommand = e.getActionCommand();
		if ("selectParticipants".equals(actionCommand)) {
			new SaveSurveyWorker(true).execute();
			SelectParticipantDialog selectPartDia = new SelectParticipantDialog();
			// The dialog is registered before it is shown because the "participantsSelected" step
			// finds it only through Access.getCurrentDialog().
			Access.getInstance().setCurrentDialog(selectPartDia);
			selectPartDia.createAndShowDialog();
		}
		else if ("participantsSelected".equals(actionCommand)) {
			// The message dialog is modal, so the SMS worker below starts only after the user
			// dismisses it.
			JOptionPane.showMessageDialog(Access.getInstance().getMainWindow().getMainFrame(), "An SMS is now sent to all the " +
					"selected participants for the survey.", "Sending SMS",JOptionPane.INFORMATION_MESSAGE);
			// Assumes the current dialog is still the one set in the first step; any other dialog
			// type fails this cast.
			SelectParticipantDialog selectPartDia = (SelectParticipantDialog) Access.getInstance().getCurrentDialog();
			DefaultTableModel model = (DefaultTableModel) selectPartDia.getParticipantTable().getModel();
			new SMSWorker(model).execute();
			selectPartDia.dispose();
			selectPartDia.setVisible(false);
			WaitDialog waitDia = WaitDialog.getInstance();
			waitDia.setBorderTitle(Access.getInstance().getMainWindow().getLanguage().sendingSMSTitle);
			waitDia.setMessage(Access.getInstance().getMainWindow().getLanguage().sendingSMSText);
			waitDia.setVisible(true);
		}
	}

}
