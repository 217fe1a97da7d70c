package gallerel.ui;

import argos.metadata.ServiceMetaInfo;
import argos.naming.NamingService;

import gallerel.logic.GalleRelWS;
import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.dialog.NewSurveyDialog;

import solrevia.DBComponent;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Sets up the components as the start does, on the test database, and drives the Swing parts of
 * the program from a test: runs code on the event thread and waits for what the program does
 * there or in its workers later. Needs a display (Xvfb on CI).
 */
public class UITestSupport {

	/**
	 * Registers the DBComponent and GalleRelWS by name, as the start does.
	 */
	public static DBComponent registerComponents() throws Exception {
		if (System.getProperty("gallerel.db") == null) {
			System.setProperty("gallerel.db",
					Files.createTempDirectory("gallerel-db").resolve("gallerel").toString());
		}
		DBComponent db = new DBComponent();
		db.metaInfo = new ServiceMetaInfo();
		NamingService.getInstance().register("DBComponent", db);
		NamingService.getInstance().register("GalleRelWS", new GalleRelWS());
		return db;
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
	 * Waits for a message dialog, presses its OK and returns its message.
	 */
	public static Object closeMessage() throws Exception {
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
		return onEventThread(new Callable<Object>() {
			public Object call() {
				shown[0].setValue(JOptionPane.OK_OPTION);
				return shown[0].getMessage();
			}
		});
	}
}
