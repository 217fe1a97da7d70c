/*
 * Starts a SaveSurveyWorker with false to save the survey, unlike the close and distribute
 * actions, which pass true.
 */
package gallerel.ui.action.createsurveypane;

import gallerel.ui.worker.SaveSurveyWorker;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class SaveSurveyAction extends AbstractAction {
	
	private static final long serialVersionUID = 7028758146542189741L;

	@Override
	public void actionPerformed(ActionEvent e) {
		new SaveSurveyWorker(false).execute();
	}

}
