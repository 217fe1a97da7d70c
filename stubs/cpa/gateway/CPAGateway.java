/*
 * Stand-in for the CPA SMS proxy gateway. Runs a JMS broker (ActiveMQ) on the address of the
 * setting gallerel.smsProxyURL (default tcp://127.0.0.1:3035), prints every SMS put on the queue
 * that SMSservice writes to (number and text, the "msn" and "msg" properties), and puts every line
 * read from standard input, "number text", on the queue SMSservice reads, as an SMS received from
 * that number. The end of input stops it.
 */
package cpa.gateway;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;

public class CPAGateway {

	private static final String fromContentProvider = "UIT_from_CP";
	private static final String toContentProvider = "UIT_to_CP";

	public static void main(String[] args) throws Exception {
		String url = System.getProperty("gallerel.smsProxyURL", "tcp://127.0.0.1:3035");
		BrokerService broker = new BrokerService();
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector(url);
		broker.start();

		Connection connection = new ActiveMQConnectionFactory(broker.getVmConnectorURI()).createConnection();
		Session receiveSession = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		MessageConsumer consumer = receiveSession.createConsumer(receiveSession.createQueue(fromContentProvider));
		consumer.setMessageListener(CPAGateway::printSMS);
		Session sendSession = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		MessageProducer producer = sendSession.createProducer(sendSession.createQueue(toContentProvider));
		connection.start();
		System.out.println("CPA gateway on " + url + ". Type \"number text\" to send an SMS to the program.");

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			String[] parts = line.trim().split("\\s+", 2);
			if (parts.length < 2) {
				System.out.println("Usage: number text");
				continue;
			}
			Message sms = sendSession.createMessage();
			sms.setStringProperty("msn", parts[0]);
			sms.setStringProperty("msg", parts[1]);
			producer.send(sms);
			System.out.println("SMS from " + parts[0] + " passed on: " + parts[1]);
		}
		connection.close();
		broker.stop();
	}

	private static void printSMS(Message sms) {
		try {
			System.out.println("SMS to " + sms.getStringProperty("msn") + ": " + sms.getStringProperty("msg"));
		} catch (JMSException e) {
			System.out.println("Unreadable SMS: " + e);
		}
	}
}
