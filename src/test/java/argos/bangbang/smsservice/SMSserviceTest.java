/*
 * Tests SMSservice against the embedded broker from UITestSupport: outgoing texts are read from
 * the queue UIT_from_CP, and an incoming SMS is put on UIT_to_CP. The broker and session are
 * shared by the class, while each test opens and closes its own consumer. Covered are splitting
 * long texts into numbered parts, the correlation id per send, and a start that fails without a
 * reachable proxy.
 */
package argos.bangbang.smsservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import argos.bangbang.smsservice.event.SMSEvent;
import argos.bangbang.smsservice.listener.SMSListener;

import gallerel.ui.UITestSupport;

import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class SMSserviceTest {

	private static Session session;
	private MessageConsumer sent;

	@BeforeClass
	public static void startBroker() throws Exception {
		session = UITestSupport.startBroker();
	}

	@AfterClass
	public static void stopBroker() throws Exception {
		UITestSupport.stopBroker();
	}

	@Before
	public void listenAtProxy() throws Exception {
		sent = session.createConsumer(session.createQueue("UIT_from_CP"));
	}

	@After
	public void closeProxyListener() throws Exception {
		sent.close();
	}

	@Test
	public void startSendInPartsReceiveStop() throws Exception {
		// Counts three events: the two log lines written on receipt and the one call to the
		// registered listener.
		final CountDownLatch handled = new CountDownLatch(3);
		Handler log = new Handler() {
			public void publish(LogRecord r) {
				if (r.getMessage().equals("Received SMS \"Yes\" from 4790099999")
						|| r.getMessage().equals("All listeners informed about the received SMS")) {
					handled.countDown();
				}
			}
			public void flush() {
			}
			public void close() {
			}
		};
		// Watches SMSservice's own logger for the receipt lines; removed in the finally block so
		// later tests are not counted.
		Logger.getLogger(SMSservice.class.getName()).addHandler(log);
		SMSservice sms = new SMSservice();
		sms.addSMSListener(new SMSListener() {
			public void smsReceived(SMSEvent e) {
				if (e.getSender().equals("4790099999") && e.getMsgContent().equals("Yes")) {
					handled.countDown();
				}
			}
		});
		try {
			assertTrue(sms.startSMSservice());
			// A 309-character text: with a six-character prefix such as (1/3) each part carries at
			// most 154 characters, so it splits as 154 + 154 + 1.
			String a = "a".repeat(154), b = "b".repeat(154);
			assertTrue(sms.sendSMS("4790012345", a + b + "c"));
			String[] parts = {"(1/3) " + a, "(2/3) " + b, "(3/3) c"};
			for (String part : parts) {
				Message m = sent.receive(5000);
				assertEquals(part, m.getStringProperty("msg"));
				assertEquals("4790012345", m.getStringProperty("msn"));
				// Every part of one sendSMS call carries jms-0, the first id a new service hands
				// out.
				assertEquals("jms-0", m.getJMSCorrelationID());
			}

			// Acts as the phone: msn as sender and msg as text on UIT_to_CP is what the service
			// receives as an SMS.
			Message in = session.createMessage();
			in.setStringProperty("msn", "4790099999");
			in.setStringProperty("msg", "Yes");
			session.createProducer(session.createQueue("UIT_to_CP")).send(in);
			assertTrue(handled.await(5, TimeUnit.SECONDS));
		} finally {
			Logger.getLogger(SMSservice.class.getName()).removeHandler(log);
			assertTrue(sms.stopSMSservice());
		}
	}

	@Test
	public void upTo160CharactersGoWholeAndEachCallGetsTheNextMessageId() throws Exception {
		SMSservice sms = new SMSservice();
		sms.startSMSservice();
		// 160 characters fit one SMS and go without prefix; 308 is exactly two parts of 154.
		String whole = "w".repeat(160), twice = "t".repeat(308);
		assertTrue(sms.sendSMS("1", whole));
		assertTrue(sms.sendSMS("1", twice));
		// Stopped before reading: the messages already sit on the broker queue and can still be
		// received.
		sms.stopSMSservice();

		Message m = sent.receive(5000);
		assertEquals(whole, m.getStringProperty("msg"));
		assertEquals("jms-0", m.getJMSCorrelationID());
		assertEquals("(1/2) " + "t".repeat(154), sent.receive(5000).getStringProperty("msg"));
		m = sent.receive(5000);
		assertEquals("(2/2) " + "t".repeat(154), m.getStringProperty("msg"));
		// The second call gets jms-1, so the id advances per call, not per part.
		assertEquals("jms-1", m.getJMSCorrelationID());
		// Nothing was sent beyond those three messages.
		assertNull(sent.receive(500));
	}

	@Test
	public void startWithoutProxyReturnsFalse() throws Exception {
		int closedPort;
		// Opens and closes a server socket on a free port, leaving a port nothing listens on.
		try (ServerSocket s = new ServerSocket(0)) {
			closedPort = s.getLocalPort();
		}
		String url = System.getProperty("gallerel.smsProxyURL");
		System.setProperty("gallerel.smsProxyURL", "tcp://127.0.0.1:" + closedPort + "/");
		try {
			assertFalse(new SMSservice().startSMSservice());
			// A URL with trailing text also makes start return false rather than throw.
			System.setProperty("gallerel.smsProxyURL", "tcp://127.0.0.1:" + closedPort + "/ typo");
			assertFalse(new SMSservice().startSMSservice());
		} finally {
			// Puts the broker URL back for the other tests.
			System.setProperty("gallerel.smsProxyURL", url);
		}
	}
}
