/*
 * Checks the install flow of the main menu against an SMS proxy started for each test. The dialog
 * is opened, recipients are added through addRecipientAction, the installation is sent, and each
 * SMS is then read back from the proxy. The message's msn property holds the recipient number, and
 * msg holds the install address built from the stored configuration. Each test stops the broker in
 * its finally so the next test can start its own.
 */
package gallerel.ui.action.mainmenupanel;

import static gallerel.ui.UITestSupport.closeMessage;
import static gallerel.ui.UITestSupport.fireLater;
import static gallerel.ui.UITestSupport.nextSMS;
import static gallerel.ui.UITestSupport.onEventThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import gallerel.logic.Applogic;
import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.MainWindow;
import gallerel.ui.UITestSupport;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.dialog.InstallEsmMobileDialog;

import java.awt.GraphicsEnvironment;
import java.util.concurrent.Callable;

import javax.jms.Message;

import org.junit.Assume;
import org.junit.Test;

/**
 * Installing esmMobile from the main menu, with the SMS going to an embedded CPA proxy broker.
 */
public class InstallEsmMobileActionTest {

	@Test
	public void installAddressFromTheConfigurationIsTextedToEachRecipient() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		UITestSupport.startSMSProxy();
		MainWindow mainWindow = UITestSupport.startOnMainMenu();
		Applogic.getInstance().updateConfiguration("127.0.0.3", "8083");
		try {
			fireLater(ActionContainer.installEsmMobileAction, Enumeration.ActionCommand.SHOW_DIALOG.toString());
			final InstallEsmMobileDialog dialog = UITestSupport.waitForShowing(InstallEsmMobileDialog.class);
			fireLater(ActionContainer.installEsmMobileAction, Enumeration.ActionCommand.SEND_INSTALLATION.toString());
			// Sending before any recipient is added shows this message instead of sending.
			assertEquals("Please specify at least one phone number before trying to install.", closeMessage());

			onEventThread(new Callable<Void>() {
				public Void call() {
					dialog.getNumberField().setText("47905555");
					return null;
				}
			});
			// Typing alone adds no recipient; the number reaches the list only when
			// addRecipientAction runs.
			fireLater(ActionContainer.addRecipientAction, null);
			fireLater(ActionContainer.installEsmMobileAction, Enumeration.ActionCommand.SEND_INSTALLATION.toString());
			Message sms = nextSMS(10000);
			assertEquals("47905555", sms.getStringProperty("msn"));
			assertEquals("http://127.0.0.3:8083/esmmobile/esmmobile.CAB", sms.getStringProperty("msg"));
			// A short wait that yields nothing proves that one recipient gives exactly one SMS.
			assertNull(nextSMS(200));
		} finally {
			mainWindow.getMainFrame().dispose();
			UITestSupport.stopBroker();
		}
	}

	@Test
	public void numbersBeyondTheIntRangeOrWithALeadingZeroAreTextedAsEntered() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		UITestSupport.startSMSProxy();
		MainWindow mainWindow = UITestSupport.startOnMainMenu();
		try {
			fireLater(ActionContainer.installEsmMobileAction, Enumeration.ActionCommand.SHOW_DIALOG.toString());
			final InstallEsmMobileDialog dialog = UITestSupport.waitForShowing(InstallEsmMobileDialog.class);
			// 46701234567 exceeds the int maximum of 2147483647, and 0701234567 would lose its
			// zero if parsed as a number; both must come through as typed.
			for (final String number : new String[] { "46701234567", "0701234567" }) {
				onEventThread(() -> {
					dialog.getNumberField().setText(number);
					return null;
				});
				fireLater(ActionContainer.addRecipientAction, null);
			}
			fireLater(ActionContainer.installEsmMobileAction, Enumeration.ActionCommand.SEND_INSTALLATION.toString());
			// The messages arrive in the order the recipients were added.
			assertEquals("46701234567", nextSMS(10000).getStringProperty("msn"));
			assertEquals("0701234567", nextSMS(10000).getStringProperty("msn"));
		} finally {
			mainWindow.getMainFrame().dispose();
			UITestSupport.stopBroker();
		}
	}
}
