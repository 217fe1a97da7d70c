/*
 * Takes each message delivered by the CPA proxy connection, copies its msg and msn properties into
 * one SMSEvent, and hands that same event to every registered SMSListener in turn.
 */
package argos.bangbang.smsservice.listener;

import argos.annotation.Description;
import argos.bangbang.smsservice.SMSservice;
import argos.bangbang.smsservice.event.SMSEvent;

import com.talrimex.cpa.client.MessageEvent;
import com.talrimex.cpa.client.MessageListener;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.swing.event.EventListenerList;

@Description("Class that listenes for new messages received by the CPA proxy")
public class CPAProxyListener implements MessageListener {
	
	private static final Logger logger = Logger.getLogger(SMSservice.class.getName());
	private EventListenerList smsListeners = new EventListenerList();
	
	@Description("Add a listener object to the list of listeners")
	public void addSMSListener(SMSListener listener) {
		// Listeners are stored under the SMSListener class key, so removal must pass the same
		// instance.
		smsListeners.add(SMSListener.class, listener);
	}
	
	@Description("Remove a listener object from the list of listeners")
	public void removeSMSListener(SMSListener listener) {
		smsListeners.remove(SMSListener.class, listener);
	}
	
	@Description("Handles the receipt of a message from the CPA proxy")
	public void messageReceived(MessageEvent msgEvt) {	
		SMSEvent smsEvent = new SMSEvent(this);
		Message message = msgEvt.getMessage();
		try {
			logger.info("Received SMS \"" + message.getStringProperty("msg") + "\" from " + message.getStringProperty("msn"));
		} catch (JMSException e) {
			logger.log(Level.SEVERE, "Unable to retrive data from received SMS", e);
		}
		
		// A failed property read here stops the fan-out, so no listener is told; the log attempt
		// above does not affect this block.
		try {
			smsEvent.setMsgContent(message.getStringProperty("msg"));
			smsEvent.setSender(message.getStringProperty("msn"));
			// getListenerList returns class and listener entries in turn, so the instanceof test
			// skips the class entries.
			for (Object l : smsListeners.getListenerList()) {
				if (l instanceof SMSListener) {
					((SMSListener) l).smsReceived(smsEvent);
				}
			}
			logger.info("All listeners informed about the received SMS");
		} catch (JMSException e) {
			logger.log(Level.SEVERE, "Unable to retrive content from received SMS", e);
		}
		
	}

}
