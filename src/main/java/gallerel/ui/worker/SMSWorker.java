/*
 * Sends a new-survey SMS to each participant ticked in a table model, using a worker thread.
 * doInBackground starts the SMS service and takes the phone number from the last column of every
 * row whose column 1 is true. For each such row it sends an XML message carrying the survey id and
 * the configured address and port, and it records the numbers and their count. It then tells
 * Applogic how many results to wait for, and the service is stopped on every path. done hides the
 * wait dialog and, on success, marks the survey distributed, stores its participants, clears the
 * current survey and returns to the main menu.
 */
package gallerel.ui.worker;

import argos.bangbang.smsservice.SMSservice;
import argos.naming.NamingService;

import gallerel.logic.Applogic;
import gallerel.logic.config.Config;
import gallerel.ui.Access;
import gallerel.ui.dialog.WaitDialog;

import solrevia.exception.ParticipantNotFoundException;
import solrevia.exception.SurveyNotFoundException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

public class SMSWorker extends SwingWorker<Boolean, Void> {
	public static final Logger logger 
		= Logger.getLogger(SMSWorker.class.getName());

	private DefaultTableModel tableModel;
	private long surveyId;
	/**
	 * Filled in by doInBackground and read by done, which uses it only after a true result, when
	 * it has been filled.
	 */
	private List<Integer> phoneNumbers;
	
	public SMSWorker(DefaultTableModel tableModel) {
		this.tableModel = tableModel;
	}
	
	@Override
	protected Boolean doInBackground() throws Exception {
		SMSservice smsService 
			= (SMSservice)NamingService.getInstance().getComponentByName("!!SMSservice");
		
		try {
			// false means the connection to the CPA proxy could not be started, so nothing can be sent.
			if (!smsService.startSMSservice()) {
				throw new JMSException("Unable to connect to the CPA proxy");
			}
			surveyId = Access.getInstance().getCurrentSurvey().
				getSurveyProperties().getId();
			
			int numberOfParticipants = 0;
			phoneNumbers = new ArrayList<Integer>();
			for (int i = 0 ; i < tableModel.getRowCount() ; i++) {
				// Column 1 must hold a Boolean and the last column an Integer; a null in column 1
				// throws NullPointerException on unboxing.
				if( (Boolean)tableModel.getValueAt(i, 1) ) {
					int pno = ((Integer)tableModel.getValueAt(i, 
							(tableModel.getColumnCount() - 1))).intValue();
					phoneNumbers.add(Integer.valueOf(pno));					
					// A new Config is created for each message, so the address and port are read
					// again per participant.
					Config conf = new Config();
					// For survey id 42 the message body is <survey type="new" id="42"
					// ip="host:port"/>, with host and port taken from the config.
					smsService.sendSMS(String.valueOf(pno), 
							"<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
				    		"<survey type=\"new\" id=\"" + surveyId + "\" " +
				    		"ip=\"" + conf.getArgosIpAddress() + ":" +
				    		conf.getAxisPortNo()+ "\"/>");
					
					numberOfParticipants++;
				}
			}
			
			// The count equals the number of messages sent, so three ticked rows register three
			// expected results.
			Applogic.getInstance().setWaitingResultsFrom(surveyId, 
					numberOfParticipants);
			
			return true;
		} catch (JMSException jmse) {
			logger.log(Level.SEVERE, "Unable to start SMS service", jmse);
			JOptionPane.showMessageDialog(
					Access.getInstance().getMainWindow().getMainFrame(),
					"Could not start SMS service. " +
					"Unable to send SMS to selected participants.\n" +
					" See log for information.", 
					"Failed to start SMS service", JOptionPane.ERROR_MESSAGE);
			// false makes done skip every distribution step and only hide the wait dialog.
			return false;
		} finally {
			// Runs after a successful send, after a failed start and after any other exception
			// alike.
			smsService.stopSMSservice();
		}
	}

	@Override
	protected void done() {
		// The wait dialog shown while sending is hidden whatever the outcome.
		WaitDialog.getInstance().setVisible(false);
		try {
			boolean success  = get();
			
			if(success) {
				Applogic.getInstance().setSurveyDistributed(surveyId);

				// A participant or survey lookup error is reported and logged, but the current
				// survey is still cleared and the main menu shown below.
				try {
					Applogic.getInstance().setSurveyParticipants(surveyId, phoneNumbers);
				} catch (ParticipantNotFoundException pnfe) {
					JOptionPane.showMessageDialog(
							Access.getInstance().getMainWindow().getMainFrame(),
							"Unable to find one or more of the selected participants in the database," +
							"\n please contact administrator.", 
							"Could not add participant to survey", 
							JOptionPane.WARNING_MESSAGE);
					logger.log(Level.SEVERE, "Could not set " +
							"participants for a given survey", pnfe);
				} catch (SurveyNotFoundException snfe) {
					JOptionPane.showMessageDialog(
							Access.getInstance().getMainWindow().getMainFrame(),
							"Something has gone wrong when saving the survey to the database." +
							"\n Could not find survey with id: " + surveyId, 
							"Could not find survey", 
							JOptionPane.WARNING_MESSAGE);
					logger.log(Level.SEVERE, "Could not find survey with id: " +
							surveyId, snfe);
				}
				
				// On success the current survey is cleared and the main menu shown.
				Access.getInstance().getCurrentSurvey().cleanCurrentSurvey();
				Access.getInstance().getMainWindow().displayMainMenu();
				JOptionPane.showMessageDialog(
						Access.getInstance().getMainWindow().getMainFrame(), 
						"An SMS has been sent to esmMobile for all the selected " +
						"participants for this survey.", 
						"Participants notified", JOptionPane.INFORMATION_MESSAGE);
			}
		} catch (ExecutionException e) {
			logger.log(Level.SEVERE, 
					"Unable to evaluate work done in SMSWorker", e);
		} catch (InterruptedException e) {
			
		}
	}
}
