package gallerel.ui.action;

import gallerel.ui.Access;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;

/**
 * Class for the action of closing the current dialog.
 * 
 */
public class CloseCurrentDialogAction extends AbstractAction {
	
	private static final long serialVersionUID = -1030397607715610092L;

	@Override
	public void actionPerformed(ActionEvent e) {
		//relies on functions in JDialog
		JDialog dialog = (JDialog) Access.getInstance().getCurrentDialog();
		// The current dialog must be a JDialog or the cast throws. It is both disposed and hidden.
		dialog.dispose();
		dialog.setVisible(false);
	}

}
