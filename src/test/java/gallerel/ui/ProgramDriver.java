package gallerel.ui;

import argos.bangbang.smsservice.SMSservice;
import argos.naming.NamingService;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.swing.AbstractButton;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;

/**
 * What the screen tests need beside {@link UITestSupport}: an embedded CPA proxy broker that the
 * SMS service, registered by name as the start does, sends to, and finding components on screen.
 */
public class ProgramDriver {

	private static BrokerService broker;
	private static Connection connection;
	private static MessageConsumer sentSMS;

	/**
	 * Starts the broker, then registers an SMS service that sends to it.
	 */
	public static void startSMSProxy() throws Exception {
		broker = new BrokerService();
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector("tcp://127.0.0.1:0");
		broker.start();
		System.setProperty("gallerel.smsProxyURL", broker.getTransportConnectors().get(0).getConnectUri() + "/");
		connection = new ActiveMQConnectionFactory(broker.getVmConnectorURI()).createConnection();
		connection.start();
		Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		sentSMS = session.createConsumer(session.createQueue("UIT_from_CP"));
		NamingService.getInstance().register("!!SMSservice", new SMSservice());
	}

	public static void stopSMSProxy() throws Exception {
		connection.close();
		broker.stop();
	}

	/**
	 * @return the next SMS the program sent to the proxy, or null if none comes within the time
	 */
	public static Message nextSMS(long millis) throws Exception {
		return sentSMS.receive(millis);
	}

	/**
	 * Waits until a showing window is, or holds, a component of this type and returns it.
	 */
	public static <T extends Component> T waitForShowing(final Class<T> type) throws Exception {
		final Object[] found = new Object[1];
		UITestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					if (window.isShowing()) {
						found[0] = type.isInstance(window) ? window : find(window, type, null);
					}
					if (found[0] != null) {
						return true;
					}
				}
				return false;
			}
		});
		return type.cast(found[0]);
	}

	/**
	 * @return the button with this text inside the container
	 */
	public static AbstractButton button(final Container container, final String text) throws Exception {
		return UITestSupport.onEventThread(new Callable<AbstractButton>() {
			public AbstractButton call() {
				return find(container, AbstractButton.class, text);
			}
		});
	}

	private static <T> T find(Container container, Class<T> type, String text) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T found = find((Container) c, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
