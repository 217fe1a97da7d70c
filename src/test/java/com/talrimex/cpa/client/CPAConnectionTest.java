/*
 * Tests CPAConnection and CPAProxyConnection against the embedded broker that UITestSupport
 * starts, connecting through the URL in the gallerel.smsProxyURL property. Each test uses its own
 * queue names and reads what was sent through a consumer on the shared session. Covered are
 * sending and receiving, the message lifespan, the correlation id built from the messageid
 * property, calls before start or after stop, and reconnecting after the broker drops every
 * connection.
 */
package com.talrimex.cpa.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gallerel.ui.UITestSupport;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.broker.BrokerRegistry;
import org.apache.activemq.broker.TransportConnection;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class CPAConnectionTest {

	private static String brokerURL;
	private static Session session;

	@BeforeClass
	public static void startBroker() throws Exception {
		session = UITestSupport.startBroker();
		// Taken after startBroker; every connection in this class uses this URL.
		brokerURL = System.getProperty("gallerel.smsProxyURL");
	}

	@AfterClass
	public static void stopBroker() throws Exception {
		UITestSupport.stopBroker();
	}

	@Test
	public void startSendReceiveStop() throws Exception {
		final BlockingQueue<Message> received = new LinkedBlockingQueue<Message>();
		// The outgoing queue out_q comes before the incoming in_q, and the lifespan 60000 is given
		// as text.
		CPAConnection cpa = new CPAConnection(new MessageListener() {
			public void messageReceived(MessageEvent e) {
				received.add(e.getMessage());
			}
		}, brokerURL, "gallerel", "secret", "out_q", "in_q", "60000", "persistent");
		MessageConsumer out = session.createConsumer(session.createQueue("out_q"));
		cpa.start();
		assertTrue(cpa.isConnected());

		Message m = cpa.createMessage();
		m.setStringProperty("messageid", "7");
		m.setStringProperty("msg", "Hello");
		cpa.sendMessage(m);
		Message atBroker = out.receive(5000);
		assertEquals("Hello", atBroker.getStringProperty("msg"));
		// The messageid property 7 comes back as the correlation id jms-7.
		assertEquals("jms-7", atBroker.getJMSCorrelationID());
		// Expiration minus timestamp equals the configured lifespan, 60000 ms.
		assertEquals(60000, atBroker.getJMSExpiration() - atBroker.getJMSTimestamp());

		Message reply = session.createMessage();
		reply.setStringProperty("msg", "Yes");
		session.createProducer(session.createQueue("in_q")).send(reply);
		// A message put on in_q reaches the listener given to the constructor.
		assertEquals("Yes", received.poll(5, TimeUnit.SECONDS).getStringProperty("msg"));

		cpa.stop();
		assertFalse(cpa.isConnected());
		out.close();
	}

	@Test
	public void unreadableLifespanIsFourHoursAndNothingGoesOutWhileDisconnected() throws Exception {
		// The lifespan text 40 minutes is not a number, and no listener, user, password or
		// delivery mode is given.
		CPAConnection cpa = new CPAConnection(null, brokerURL, null, null, "out_q2", "in_q2", "40 minutes", null);
		MessageConsumer out = session.createConsumer(session.createQueue("out_q2"));
		try {
			// Creating a message before start throws JMSException.
			cpa.createMessage();
			fail("created a message before start");
		} catch (JMSException expected) {
		}
		cpa.start();
		Message m = cpa.createMessage();
		cpa.sendMessage(m);
		Message atBroker = out.receive(5000);
		// The unreadable lifespan falls back to 14400000 ms, that is 4 h × 3600 s × 1000 ms.
		assertEquals(14400000, atBroker.getJMSExpiration() - atBroker.getJMSTimestamp());
		// Without a messageid property the correlation id reads jms-null.
		assertEquals("jms-null", atBroker.getJMSCorrelationID());
		cpa.stop();
		// A second stop must not throw.
		cpa.stop();
		try {
			// Sending after stop throws JMSException.
			cpa.sendMessage(m);
			fail("sent a message after stop");
		} catch (JMSException expected) {
		}
		out.close();
	}

	@Test
	public void proxySendsWithTheConfiguredDeliveryMode() throws Exception {
		CPAProxyConnection cpa = new CPAProxyConnection(null, brokerURL, null, null, "out_q3", "in_q3", "60000", "persistent");
		MessageConsumer out = session.createConsumer(session.createQueue("out_q3"));
		cpa.start();
		cpa.sendMessage(cpa.createMessage());
		// The delivery mode text persistent gives DeliveryMode.PERSISTENT.
		assertEquals(DeliveryMode.PERSISTENT, out.receive(5000).getJMSDeliveryMode());
		cpa.stop();
		out.close();
	}

	@Test
	public void aConnectionTheBrokerDropsIsClosedOnReconnect() throws Exception {
		CPAConnection cpa = new CPAConnection(null, brokerURL, null, null, "out_q4", "in_q4", null, null);
		CPAProxyConnection proxy = new CPAProxyConnection(null, brokerURL, null, null, "out_q4", "in_q4", null, null);
		cpa.start();
		proxy.start();
		ActiveMQConnection[] old = {connectionOf(cpa), connectionOf(proxy)};
		// Stops every connection on the broker's first transport connector, dropping both clients
		// from the broker side.
		for (TransportConnection c : BrokerRegistry.getInstance().findFirst().getTransportConnectors().get(0).getConnections()) {
			c.stop();
		}
		// Polls every 100 ms for up to 10 s until each client holds a new connection object and
		// reports itself connected.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
				&& (connectionOf(cpa) == old[0] || connectionOf(proxy) == old[1] || !cpa.isConnected() || !proxy.isConnected());) {
			Thread.sleep(100);
		}
		assertTrue(cpa.isConnected() && proxy.isConnected());
		// The connections replaced on reconnect have been closed.
		assertTrue(old[0].isClosed());
		assertTrue(old[1].isClosed());
		cpa.stop();
		proxy.stop();
	}

	/**
	 * Reads the private field connection by reflection; getDeclaredField looks only at the
	 * object's own class, so each class passed here must declare that field itself.
	 */
	private static ActiveMQConnection connectionOf(Object cpa) throws Exception {
		Field f = cpa.getClass().getDeclaredField("connection");
		f.setAccessible(true);
		return (ActiveMQConnection) f.get(cpa);
	}
}
