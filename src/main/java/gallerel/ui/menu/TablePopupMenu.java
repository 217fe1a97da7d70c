package gallerel.ui.menu;

import gallerel.ui.Access;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.localization.Language;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Class for the popup menus in the question and measurement table.<br>
 * With this menu elements can be deleted.
 */
public class TablePopupMenu extends JPopupMenu {
  private static final long serialVersionUID = 2414070772790972468L;

  private JMenuItem deleteMenuItem;

  /**
   * Constructor of the class
   */
  public TablePopupMenu() {
    createPopupMenu();
  }

  /**
   * Creates the popup menu
   */
  private void createPopupMenu() {
    Language language = Access.getInstance().getMainWindow().getLanguage();
    this.deleteMenuItem = new JMenuItem(language.deleteElementButtonText);
    // No action command is set, so the action receives the item text.
    this.deleteMenuItem.addActionListener(ActionContainer.deleteRecipientAction);

    this.add(this.deleteMenuItem);
  }

  /**
   * @return the {@link #deleteMenuItem}
   */
  public JMenuItem getDeleteMenuItem() {
    // This returns the item built in the constructor and is never null.
    return this.deleteMenuItem;
  }
}
