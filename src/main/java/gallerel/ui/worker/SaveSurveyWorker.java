/*
 * Copies the edited title, description and intro and end texts from the info panel into the
 * current survey's properties. It stamps the modified time with the present moment and saves the
 * survey through XMLHandler on a worker thread. done reports the outcome in a dialog, except when
 * the save belongs to closing the survey, in which case it stays silent.
 */
package gallerel.ui.worker;

import gallerel.logic.survey.CurrentSurvey;
import gallerel.logic.survey.SurveyProperties;
import gallerel.logic.xml.XMLHandler;
import gallerel.ui.Access;
import gallerel.ui.panel.SurveyInfoPanel;

import java.util.GregorianCalendar;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

public class SaveSurveyWorker extends SwingWorker<Boolean, Void> {
	public static final Logger logger 
		= Logger.getLogger(SaveSurveyWorker.class.getName());

	/**
	 * When true, done shows neither the success nor the failure dialog.
	 */
	private boolean closingSurvey = false;

	
	public SaveSurveyWorker(boolean closingSurvey) {
		this.closingSurvey = closingSurvey;
	}
	
	
	@Override
	protected Boolean doInBackground() throws Exception {
		CurrentSurvey currentSurvey = Access.getInstance().getCurrentSurvey();
		SurveyProperties sp = currentSurvey.getSurveyProperties();
		SurveyInfoPanel sip = currentSurvey.getCurrentSurveyInfoPanel();

		sp.setTitle(sip.getTitleField().getText());
		sp.setDescription(sip.getDescriptionField().getText());
		sp.setIntroText(sip.getIntroArea().getText());
		sp.setEndText(sip.getEndArea().getText());
		// The modified time is set before saving so that the saved survey carries it.
		sp.setModifiedCalendar(new GregorianCalendar());
		
		
		return
			XMLHandler.getInstance().saveCurrentSurvey();
	}

	
	@Override
	protected void done() {
		try {
			// An exception thrown during the save is only logged below, with no dialog, whatever
			// closingSurvey is.
			boolean success = get().booleanValue();
			
			if (!closingSurvey) {
				if(success) {				
					JOptionPane.showMessageDialog(
						Access.getInstance().getMainWindow().getMainFrame(),
						"Successfully saved the current survey.",
						"Survey saved",
						JOptionPane.INFORMATION_MESSAGE);
				} else {		
					JOptionPane.showMessageDialog(
						Access.getInstance().getMainWindow().getMainFrame(),
						"Could not save current survey.\nSee log for details.",
						"Unable to save survey",
						JOptionPane.ERROR_MESSAGE);
				}
			}
			
		} catch (ExecutionException e) {
			logger.log(Level.SEVERE, 
					"Unable to evaluate work done in SaveSurveyWorker thread", e);
		} catch (InterruptedException e) {
		}
	}
	
}
