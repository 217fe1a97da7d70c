package gallerel.ui.menu;

import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.Access;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.localization.Language;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Menu bar for the main window when a survey is opened.<br>
 * There is just a file menu with three menu items: open, close and exit.
 */
public class SurveyMenuBar extends JMenuBar {
	private static final long serialVersionUID = -4440104482239182573L;

	private static SurveyMenuBar instance;

	private Language language;

	/**
	 * Private constructor
	 */
	private SurveyMenuBar() {
		// The language is read once, so the menu text stays in the language active when the bar
		// was first built.
		this.language = Access.getInstance().getMainWindow().getLanguage();

		createMenuBar();
	}

	/**
	 * Returns the only instance of this class
	 * 
	 * @return {@link #instance}
	 */
	public static SurveyMenuBar getInstance() {
		// The same bar is returned every time a survey is opened. The first call must come after
		// the main window exists.
		if (instance == null) {
			instance = new SurveyMenuBar();
		}

		return instance;
	}

	/**
	 * Creates the menu bar
	 */
	private void createMenuBar() {
		JMenu fileMenu = new JMenu(language.fileMenu);
		add(fileMenu);

		JMenuItem openItem = new JMenuItem(language.openText);
		// Only the open item carries SHOW_DIALOG, matching the main menu's open button. Close and
		// exit report their item text as the action command.
		openItem.setActionCommand(Enumeration.ActionCommand.SHOW_DIALOG.toString());
		openItem.addActionListener(ActionContainer.openSurveyAction);
		fileMenu.add(openItem);

		JMenuItem closeItem = new JMenuItem(language.closeText);
		closeItem.addActionListener(ActionContainer.closeCurrentSurveyAction);
		fileMenu.add(closeItem);

		fileMenu.addSeparator();

		JMenuItem exitItem = new JMenuItem(language.exitText);
		exitItem.addActionListener(ActionContainer.exitApplicationAction);
		fileMenu.add(exitItem);
	}
}
