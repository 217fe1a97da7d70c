package gallerel.ui.menu;

import gallerel.ui.Access;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.localization.Language;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Class for the popup menu in the dependency table.<br>
 * With this menu group dependencies can be removed.<br>
 * Class is singleton.
 */
public class DependencyTablePopupMenu extends JPopupMenu {
	private static final long serialVersionUID = 4842993393513434433L;

	private static DependencyTablePopupMenu instance;

	private Language language;

	/**
	 * Private constructor
	 */
	private DependencyTablePopupMenu() {

		// The language is read once, so the item keeps the text of the language active when the
		// singleton was first built.
		language = Access.getInstance().getMainWindow().getLanguage();

		createPopupMenu();
	}

	/**
	 * Creates the popup menu
	 */
	private void createPopupMenu() {

		JMenuItem removeDependencyMenuItem = new JMenuItem(
				language.dependencyTablePopupMenuRemoveText);
		removeDependencyMenuItem
				.addActionListener(ActionContainer.removeDependencyAction);
		add(removeDependencyMenuItem);
	}

	/**
	 * @return the only instance of the class
	 */
	public static DependencyTablePopupMenu getInstance() {
		// Created on the first call, which must come after the main window exists because the
		// constructor reads its language.
		if (instance == null) {
			instance = new DependencyTablePopupMenu();
		}

		return instance;
	}
}
