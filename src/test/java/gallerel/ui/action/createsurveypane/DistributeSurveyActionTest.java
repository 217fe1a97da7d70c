/*
 * Runs distribution end to end against an embedded broker that acts as the SMS proxy; each SMS the
 * program sends is read from its "UIT_from_CP" queue. Actions that may open modal dialogs are
 * fired with `fireLater`, and each message dialog is awaited and acknowledged with `closeMessage`
 * in the order the program shows them. The second test swaps in an SMS service pointed at a
 * loopback port where the send fails. It expects both messages, the wait dialog to close and the
 * survey to stay NOT_DISTRIBUTED.
 */
package gallerel.ui.action.createsurveypane;

import static gallerel.ui.UITestSupport.closeMessage;
import static gallerel.ui.UITestSupport.fireLater;
import static gallerel.ui.UITestSupport.nextSMS;
import static gallerel.ui.UITestSupport.onEventThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import argos.bangbang.smsservice.SMSservice;
import argos.naming.NamingService;

import gallerel.logic.Applogic;
import gallerel.logic.GalleRelWS;
import gallerel.logic.GalleRelWSTest;
import gallerel.ui.Access;
import gallerel.ui.MainWindow;
import gallerel.ui.UITestSupport;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.dialog.AddParticipantDialog;
import gallerel.ui.dialog.SelectParticipantDialog;
import gallerel.ui.dialog.WaitDialog;

import solrevia.DBComponent;
import solrevia.hibernate.tables.Configuration;
import solrevia.hibernate.tables.Survey;

import java.awt.GraphicsEnvironment;
import java.util.GregorianCalendar;
import java.util.Random;
import java.util.concurrent.Callable;

import javax.jms.Message;
import javax.swing.AbstractButton;
import javax.swing.table.DefaultTableModel;

import org.junit.Assume;
import org.junit.Test;

/**
 * Distributing a new survey from its editing pane, with the SMS going to an embedded CPA proxy
 * broker: a participant is added and texted its id, then texted the survey id; then its result
 * comes back and the main menu offers the results. A proxy out of reach is reported.
 */
public class DistributeSurveyActionTest {

	@Test
	public void addedParticipantIsTextedItsIdThenTheSurveyIdAndItsResultFinishesTheSurvey() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		// Started before the window, so the gallerel.smsProxyURL property and the "!!SMSservice"
		// registration already point at the broker.
		UITestSupport.startSMSProxy();
		final MainWindow mainWindow = UITestSupport.startOnMainMenu();
		DBComponent db = mainWindow.dbComponent;
		try {
			Configuration config = Applogic.getInstance().getConfiguration();
			// The stored configuration's address, which every expected SMS carries in its `ip`
			// attribute.
			String address = config.getArgosIpAddress() + ":" + config.getAxisPortNo();
			UITestSupport.create(UITestSupport.showNewSurveyDialog(), "Mood", "Daily mood", "Ann");
			UITestSupport.waitForSurveyPane(mainWindow);
			long surveyId = Access.getInstance().getCurrentSurvey().getSurveyProperties().getId();

			// Fired later because the action blocks in the modal participant dialog.
			fireLater(ActionContainer.distributeSurveyAction, "selectParticipants");
			final SelectParticipantDialog select = UITestSupport.waitForShowing(SelectParticipantDialog.class);
			fireLater(ActionContainer.addParticipantAction, "showDialog");
			final AddParticipantDialog form = UITestSupport.waitForShowing(AddParticipantDialog.class);
			final DefaultTableModel table = (DefaultTableModel) select.getParticipantTable().getModel();
			// Baseline row count, used to prove the refused entry adds nothing to the table or to
			// the stored participants.
			int rows = table.getRowCount();

			// Letters in the phone number: refused, nothing stored.
			enter(form, "4790x111");
			assertEquals("The phone number field must be numbers only", closeMessage());
			assertEquals(rows, table.getRowCount());
			assertEquals(rows, Applogic.getInstance().getAllParticipants().size());

			// `nextInt(80000000)` gives 0 to 79999999, so the number always has eight digits, from
			// 10000000 to 89999999.
			int phone = 10000000 + new Random().nextInt(80000000);
			enter(form, String.valueOf(phone));
			// Waits up to 10 seconds. A null here fails on the next line.
			Message sms = nextSMS(10000);
			// The `msn` property holds the recipient's number.
			assertEquals(String.valueOf(phone), sms.getStringProperty("msn"));
			Long id = onEventThread(new Callable<Long>() {
				public Long call() {
					// Column 1 is the selection checkbox and column 0 the participant id; the
					// newly added participant is the last row.
					table.setValueAt(Boolean.TRUE, table.getRowCount() - 1, 1);
					return (Long) table.getValueAt(table.getRowCount() - 1, 0);
				}
			});
			// The first SMS, of type `pid`, gives the participant its own id.
			assertEquals("<?xml version=\"1.0\" encoding=\"utf-8\"?><survey type=\"pid\" id=\"" + id + "\" ip=\""
					+ address + "\"/>", sms.getStringProperty("msg"));

			fireLater(ActionContainer.distributeSurveyAction, "participantsSelected");
			assertEquals("An SMS is now sent to all the selected participants for the survey.", closeMessage());
			sms = nextSMS(10000);
			assertEquals(String.valueOf(phone), sms.getStringProperty("msn"));
			// The second SMS, of type `new`, carries the survey id to the same number.
			assertEquals("<?xml version=\"1.0\" encoding=\"utf-8\"?><survey type=\"new\" id=\"" + surveyId
					+ "\" ip=\"" + address + "\"/>", sms.getStringProperty("msg"));
			assertEquals("An SMS has been sent to esmMobile for all the selected participants for this survey.",
					closeMessage());
			// No further SMS within 200 ms, so exactly one went out per selected participant.
			assertNull(nextSMS(200));
			Survey stored = (Survey) db.getEntryFromTable(surveyId, "Survey");
			assertEquals("DISTRIBUTED", stored.getStatus());
			// One participant was selected, so one result is awaited.
			assertEquals(1, stored.getWaitingResultsFrom());
			assertEquals(1, stored.getSurveyParticipants().size());
			assertEquals(id.longValue(), stored.getSurveyParticipants().iterator().next().getId());

			// The participant's result comes back; other tests' finished surveys may have enabled
			// Get results on the main menu already.
			final AbstractButton getResults = UITestSupport.button(mainWindow.getMainPanel(),
					mainWindow.getLanguage().getResultsText);
			// Disabled first, so that it being enabled afterwards shows this result caused it.
			getResults.setEnabled(false);
			GalleRelWS ws = (GalleRelWS) NamingService.getInstance().getComponentByName("GalleRelWS");
			// Delivers an ANSWERED result straight to the registered web service for this survey
			// and participant.
			ws.sendResult(GalleRelWSTest.result(surveyId, id, new GregorianCalendar(), "ANSWERED", "Good"));
			// Read right after `sendResult` returns, so the status change happens during that
			// call.
			assertEquals("FINISHED", ((Survey) db.getEntryFromTable(surveyId, "Survey")).getStatus());
			assertTrue(getResults.isEnabled());
		} finally {
			mainWindow.getMainFrame().dispose();
			// Closes the test's connection and stops the broker, even when an assertion failed.
			UITestSupport.stopBroker();
		}
	}

	@Test
	public void proxyOutOfReachIsReportedAndTheWaitEnds() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		final MainWindow mainWindow = UITestSupport.startOnMainMenu();
		try {
			UITestSupport.create(UITestSupport.showNewSurveyDialog(), "Sleep", "Nightly", "Bo");
			UITestSupport.waitForSurveyPane(mainWindow);
			long surveyId = Access.getInstance().getCurrentSurvey().getSurveyProperties().getId();
			fireLater(ActionContainer.distributeSurveyAction, "selectParticipants");
			UITestSupport.waitForShowing(SelectParticipantDialog.class);
			// Port 1 on loopback is the unreachable proxy. The new SMSservice registered under the
			// same name reads this property.
			System.setProperty("gallerel.smsProxyURL", "tcp://127.0.0.1:1/");
			NamingService.getInstance().register("!!SMSservice", new SMSservice());

			fireLater(ActionContainer.distributeSurveyAction, "participantsSelected");
			assertEquals("An SMS is now sent to all the selected participants for the survey.", closeMessage());
			// The failure is reported in a second message after the first one is acknowledged.
			assertEquals("Could not start SMS service. Unable to send SMS to selected participants.\n"
					+ " See log for information.", closeMessage());
			UITestSupport.waitFor(() -> !WaitDialog.getInstance().isShowing());
			// The failed send leaves the stored status unchanged.
			assertEquals("NOT_DISTRIBUTED", ((Survey) mainWindow.dbComponent.getEntryFromTable(surveyId, "Survey")).getStatus());
		} finally {
			mainWindow.getMainFrame().dispose();
		}
	}

	/**
	 * Fills in the add-participant form with this phone number and presses Save.
	 */
	private static void enter(final AddParticipantDialog form, final String phone) throws Exception {
		onEventThread(new Callable<Void>() {
			public Void call() {
				form.getFirstNameField().setText("Eva");
				form.getLastNameField().setText("Lind");
				form.getPhoneNumberField().setText(phone);
				return null;
			}
		});
		// "dialogShown" is the command that acts as pressing Save on the form.
		fireLater(ActionContainer.addParticipantAction, "dialogShown");
	}
}
