/*
 * Sends one text message to a list of phone numbers on a background thread, then hides the
 * WaitDialog singleton. run gets the SMS component from the naming service by name, starts it,
 * sends the message to each number in array order and stops it.
 */
package gallerel.ui.thread;

import argos.bangbang.smsservice.SMSservice;
import argos.naming.NamingService;

import gallerel.ui.dialog.WaitDialog;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;

public class SMSThread extends Thread {

	public static final Logger logger = Logger.getLogger(SMSThread.class
			.getName());

	private String[] numbers;
	private String message;

	public SMSThread(String[] numbers, String message) {
		super("SMSThread");
		this.numbers = numbers;
		this.message = message;
	}

	public void run() {
		SMSservice smsservice = (SMSservice) NamingService.getInstance()
				.getComponentByName("!!SMSservice");

		try {
			smsservice.startSMSservice();
			for (String number : numbers) {
				smsservice.sendSMS(number, message);
			}
			smsservice.stopSMSservice();
		} catch (JMSException e) {
			logger.log(Level.SEVERE, "Unable to start SMS service", e);
		}

		// Reached whether or not a JMSException was caught, so the dialog is hidden either way.
		WaitDialog.getInstance().setVisible(false);

	}

}
