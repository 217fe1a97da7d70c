/*
 * Checks that CPAProxyListener turns one incoming ActiveMQ message into one SMSEvent per listener
 * still registered, with the msn property as sender and msg as content.
 */
package argos.bangbang.smsservice.listener;

import static org.junit.Assert.assertEquals;

import argos.bangbang.smsservice.event.SMSEvent;

import com.talrimex.cpa.client.MessageEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.activemq.command.ActiveMQMessage;
import org.junit.Test;

public class CPAProxyListenerTest {

	@Test
	public void eachRegisteredListenerHearsTheSmsOnce() throws Exception {
		final List<String> heard = new ArrayList<String>();
		CPAProxyListener proxyListener = new CPAProxyListener();
		SMSListener kept = new SMSListener() {
			public void smsReceived(SMSEvent e) {
				heard.add(e.getSender() + ": " + e.getMsgContent());
			}
		};
		SMSListener removed = new SMSListener() {
			public void smsReceived(SMSEvent e) {
				heard.add("removed");
			}
		};
		proxyListener.addSMSListener(kept);
		proxyListener.addSMSListener(removed);
		// Added then removed, so this listener must not hear the message.
		proxyListener.removeSMSListener(removed);

		ActiveMQMessage sms = new ActiveMQMessage();
		sms.setStringProperty("msn", "4790099999");
		sms.setStringProperty("msg", "Yes");
		// Calls messageReceived directly, with no broker involved.
		proxyListener.messageReceived(new MessageEvent(this, sms));
		// Exactly one entry: the kept listener was called once, the removed one never.
		assertEquals(Arrays.asList("4790099999: Yes"), heard);
	}
}
