/*
 * Sends and receives SMS over JMS queues through a CPAProxyConnection, and passes received
 * messages to CPAProxyListener, which hands them on to the registered SMSListeners. initSMSservice
 * builds the connection lazily, startSMSservice opens it and stopSMSservice closes it. sendSMS
 * puts the recipient, a running message id and fixed routing properties on one JMS message. Text
 * over 160 characters is split into numbered parts, each sent through doSend. Failures are logged
 * and returned as false.
 */
package argos.bangbang.smsservice;

import argos.annotation.Description;
import argos.annotation.Impact;
import argos.annotation.Init;
import argos.annotation.RemoveInstrumentation;
import argos.annotation.Unload;
import argos.bangbang.smsservice.listener.CPAProxyListener;
import argos.bangbang.smsservice.listener.SMSListener;

import com.talrimex.cpa.client.CPAProxyConnection;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;

@Description("System service that enables sending and receiving of SMS")
public class SMSservice {

	private static final Logger logger = Logger.getLogger(SMSservice.class.getName());
	private CPAProxyConnection cpaConnection;
	private final CPAProxyListener proxyListener = new CPAProxyListener();
	
	private int messageId = 0;
	/**
	 * The connection uses this as its JNDI provider URL; the system property overrides the
	 * default.
	 */
	private final String smsProxyURL = System.getProperty("gallerel.smsProxyURL", "tcp://203.0.113.10:3035/");
	private static final String writeQueue = "UIT_from_CP";
	private static final String readQueue = "UIT_to_CP";
	/**
	 * The connection parses this as the time-to-live in milliseconds, so 2400000 is 40 minutes.
	 */
	private static final String msgLifespan = "2400000";
	private static final String persistens = "non_persistent";
	
	@Init
	@RemoveInstrumentation
	public void initSMSservice() throws JMSException {
		// Only builds the connection object, with null username and password; start opens it.
		cpaConnection = new CPAProxyConnection(proxyListener, smsProxyURL, null, null, writeQueue, readQueue, msgLifespan, persistens);
		logger.info("CPA proxy initialized");
	}
	
	@Description("Add a listener that is told about each received SMS")
	public void addSMSListener(SMSListener listener) {
		proxyListener.addSMSListener(listener);
	}
	
	@Impact(1)
	@Description("Start the CPA Proxy connection")
	public boolean startSMSservice() throws JMSException { 
		
		// Lets the JNDI lookup in connect load the named context factory through this class's
		// loader.
		Thread.currentThread().setContextClassLoader(SMSservice.class.getClassLoader());
		
		if (cpaConnection == null) {
			initSMSservice();
		}
		
		try {
			cpaConnection.start();
			logger.info("SMService started. Listening for messages on " + readQueue + " and writing messages to " + writeQueue);
			return true;
		} catch (JMSException e) {
			logger.log(Level.SEVERE, "Unable to connet to CPA proxy", e);
		}
		return false;
	}
	
	@Unload
	@Impact(1)
	@Description("Close the CPA connection")
	public boolean stopSMSservice() {
		try {
			if (cpaConnection != null) {
				cpaConnection.stop();
			}
			return true;
		} catch (JMSException e) {
			logger.log(Level.SEVERE, "Unable to disconnect from current CPA connection", e);
		}
		return false;
	}
	
	@Impact(1)
	@Description("Send an SMS to a given number")
	public boolean sendSMS(String phoneNumber, String msg) throws JMSException  {
		
		try {		
			if (cpaConnection == null) {
				initSMSservice();
			}
			if (!cpaConnection.isConnected()) {
				// Give the connection some time to come up
				try {
					Thread.sleep(10000);
				} catch (InterruptedException ie) {
					Thread.currentThread().interrupt();
				}
			}
			
			// Create a message.
			Message message = cpaConnection.createMessage();
			message.setStringProperty("header", Integer.toHexString(1234).toUpperCase());
			message.setStringProperty("msn", phoneNumber);
			message.setStringProperty("pricegroup", "CPA000");
			message.setStringProperty("sno", "2034");
			message.setStringProperty("messageid", Integer.toString(messageId));
			// The id goes up once per call, so every part of a split message carries the same id
			// and, through sendMessage, the same correlation ID.
			messageId = messageId + 1;
			if (msg.length() > 160){
		
				// Split long messages into numbered parts
				int numberOf = msg.length()/154;
				if(msg.length() % 154 != 0){
					numberOf++;
				}
				int number = 1;
				msg = "(" + number + "/" + numberOf + ") " + msg;
				while (msg.length() > 160){
					doSend(message,msg.substring(0,160));
					// An interrupt during this pause returns false after earlier parts have
					// already gone out.
					Thread.sleep(200);
					number = number + 1;
					msg = "(" + number + "/" + numberOf + ") " + msg.substring(160);
				}
				
			}
			doSend(message,msg);
	
		} catch (JMSException e) {
			logger.log(Level.SEVERE, "Unable to send message: " + msg + " to number: " + phoneNumber + " using the current CPA connection", e);
			return false;
		} catch (InterruptedException e) {
			logger.log(Level.SEVERE, "Exception occured while waiting for SMS to be sent.", e);
			Thread.currentThread().interrupt();
			return false;
		}
		return true;
	}
	
	@Impact(1)
	@Description("Function that sends a message using the CPA connection")
	private void doSend(Message message,String msg) throws JMSException {
		// Each part overwrites the body of the same message before it is sent.
		message.setStringProperty("msg", msg);
		cpaConnection.sendMessage(message);
		logger.info("SMS \"" + msg + "\" sent to " + message.getStringProperty("msn"));
	}
	
}
