package argos.bangbang.smsservice.listener;

import argos.bangbang.smsservice.event.SMSEvent;

import java.util.EventListener;

/**
 * Listener interface for objects that want to know about received SMS.
 *
 */
public interface SMSListener extends EventListener {

	public void smsReceived(SMSEvent event);

}
