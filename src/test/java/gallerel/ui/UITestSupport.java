package gallerel.ui;

import argos.bangbang.smsservice.SMSservice;
import argos.metadata.ServiceMetaInfo;
import argos.naming.NamingService;

import gallerel.logic.Applogic;
import gallerel.logic.GalleRelWS;
import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.dialog.NewSurveyDialog;
import gallerel.ui.panel.CreateSurveyPane;

import solrevia.DBComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;

/**
 * Sets up the components as the start does, on the test database, and an embedded CPA proxy
 * broker; drives the Swing parts of the program from a test: runs code on the event thread, finds
 * components on screen and waits for what the program does there or in its workers later. The
 * screen parts need a display (Xvfb on CI).
 */
public class UITestSupport {

	private static BrokerService broker;
	private static Connection connection;
	private static MessageConsumer sentSMS;

	/**
	 * Points gallerel.db at a temporary directory if unset and returns the DBComponent registered
	 * by name as the start does, registering one if none is: XMLHandler keeps the one it finds
	 * first, so one is shared by every test.
	 */
	public static DBComponent registerDatabase() throws Exception {
		if (System.getProperty("gallerel.db") == null) {
			System.setProperty("gallerel.db",
					Files.createTempDirectory("gallerel-db").resolve("gallerel").toString());
		}
		if (NamingService.getInstance().getComponentByName("DBComponent") == null) {
			DBComponent db = new DBComponent();
			db.metaInfo = new ServiceMetaInfo();
			NamingService.getInstance().register("DBComponent", db);
		}
		return (DBComponent) NamingService.getInstance().getComponentByName("DBComponent");
	}

	/**
	 * Registers the DBComponent and a new GalleRelWS by name, as the start does.
	 */
	public static DBComponent registerComponents() throws Exception {
		NamingService.getInstance().register("GalleRelWS", new GalleRelWS());
		return registerDatabase();
	}

	/**
	 * Registers the components and starts the main window with a configuration stored, so it
	 * opens on the main menu.
	 */
	public static MainWindow startOnMainMenu() throws Exception {
		DBComponent db = registerComponents();
		if (Applogic.getInstance().getNumConfigurations() == 0) {
			Applogic.getInstance().addConfiguration("127.0.0.1", "8080");
		}
		return start(db);
	}

	/**
	 * Starts the main window as the start does.
	 */
	public static MainWindow start(DBComponent db) {
		MainWindow mainWindow = new MainWindow();
		mainWindow.dbComponent = db;
		mainWindow.startGalleRel();
		return mainWindow;
	}

	public static <T> T onEventThread(Callable<T> callable) throws Exception {
		FutureTask<T> task = new FutureTask<T>(callable);
		SwingUtilities.invokeAndWait(task);
		return task.get();
	}

	/**
	 * Waits up to 30 seconds for the condition, checked on the event thread; a check that throws
	 * counts as not yet.
	 */
	public static void waitFor(final Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			try {
				if (onEventThread(condition)) {
					return;
				}
			} catch (Exception notYet) {
			}
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}

	/**
	 * Fires the action on the event thread without waiting: an action may block in a modal dialog.
	 */
	public static void fireLater(final Action action, final String command) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				action.actionPerformed(new ActionEvent(Access.getInstance().getMainWindow().getMainFrame(), 0, command));
			}
		});
	}

	/**
	 * The Create button of the main menu: waits for the new survey dialog.
	 */
	public static NewSurveyDialog showNewSurveyDialog() throws Exception {
		fireLater(ActionContainer.createSurveyAction, Enumeration.ActionCommand.SHOW_DIALOG.toString());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Access.getInstance().getCurrentDialog() instanceof NewSurveyDialog
						&& Access.getInstance().getCurrentDialog().isShowing();
			}
		});
		return (NewSurveyDialog) Access.getInstance().getCurrentDialog();
	}

	/**
	 * Fills in the new survey dialog and presses its Create button.
	 */
	public static void create(final NewSurveyDialog dialog, final String title, final String description,
			final String author) throws Exception {
		onEventThread(new Callable<Void>() {
			public Void call() {
				dialog.getTitleField().setText(title);
				dialog.getDescriptionField().setText(description);
				dialog.getAuthorField().setText(author);
				return null;
			}
		});
		fireLater(ActionContainer.createSurveyAction, Enumeration.ActionCommand.CREATE_SURVEY.toString());
	}

	/**
	 * Waits until the survey's editing pane is showing in the main window.
	 */
	public static void waitForSurveyPane(final MainWindow mainWindow) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return mainWindow.getMainPanel().getComponent(0) instanceof CreateSurveyPane;
			}
		});
	}

	/**
	 * Waits for a message dialog, presses its OK and returns its message.
	 */
	public static Object closeMessage() throws Exception {
		final JOptionPane shown = showingOptionPane();
		return onEventThread(new Callable<Object>() {
			public Object call() {
				shown.setValue(JOptionPane.OK_OPTION);
				return shown.getMessage();
			}
		});
	}

	/**
	 * Waits for a message or confirm dialog and returns its option pane.
	 */
	public static JOptionPane showingOptionPane() throws Exception {
		final JOptionPane[] shown = new JOptionPane[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Window window : Window.getWindows()) {
					if (window.isShowing() && window instanceof JDialog
							&& ((JDialog) window).getContentPane().getComponentCount() > 0
							&& ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
						shown[0] = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
						return true;
					}
				}
				return false;
			}
		});
		return shown[0];
	}

	/**
	 * Starts an embedded broker on a free loopback port, points the SMS service at it and returns
	 * a session on it.
	 */
	public static Session startBroker() throws Exception {
		broker = new BrokerService();
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector("tcp://127.0.0.1:0");
		broker.start();
		System.setProperty("gallerel.smsProxyURL", broker.getTransportConnectors().get(0).getConnectUri() + "/");
		connection = new ActiveMQConnectionFactory(broker.getVmConnectorURI()).createConnection();
		connection.start();
		return connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
	}

	public static void stopBroker() throws Exception {
		connection.close();
		broker.stop();
	}

	/**
	 * Starts the broker as the CPA proxy, then registers an SMS service that sends to it, as the
	 * start does.
	 */
	public static void startSMSProxy() throws Exception {
		Session session = startBroker();
		sentSMS = session.createConsumer(session.createQueue("UIT_from_CP"));
		NamingService.getInstance().register("!!SMSservice", new SMSservice());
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
		waitFor(new Callable<Boolean>() {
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
		return onEventThread(new Callable<AbstractButton>() {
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
