/*
 * Closes the open survey: it starts a SaveSurveyWorker with true, clears the current survey held
 * by Access, then returns the main window to the main menu.
 */
package gallerel.ui.action.createsurveypane;

import gallerel.ui.Access;
import gallerel.ui.worker.SaveSurveyWorker;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class CloseCurrentSurveyAction extends AbstractAction {
	
	private static final long serialVersionUID = -8344761318843193805L;

	@Override
	public void actionPerformed(ActionEvent e) {
		new SaveSurveyWorker(true).execute();
		Access.getInstance().getCurrentSurvey().cleanCurrentSurvey();
		Access.getInstance().getMainWindow().displayMainMenu();
	}

}
