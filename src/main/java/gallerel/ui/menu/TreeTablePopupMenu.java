package gallerel.ui.menu;

import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.Access;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.localization.Language;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Class for the popup menu in the group / recipient table.<br>
 * With this menu groups or recipients can be edited, removed, added etc.
 */
public class TreeTablePopupMenu extends JPopupMenu {
  private static final long serialVersionUID = 7156860351436234683L;

  private static TreeTablePopupMenu instance;

  private Language language;

  /**
   * Menu item for displaying properties of a recipient
   */
  private JMenuItem propertiesMenuItem;

  /**
   * Menu item for deleting a group
   */
  private JMenuItem deleteGroupMenuItem;

  /**
   * Menu item for deleting a recipient
   */
  private JMenuItem deleteElementMenuItem;

  /**
   * Private constructor
   */
  private TreeTablePopupMenu() {
    // The language is read once, so item texts stay in the language active when the singleton was
    // first built.
    language = Access.getInstance().getMainWindow().getLanguage();

    createPopupMenu();
  }

  /**
   * @return the only instance of the class.
   */
  public static TreeTablePopupMenu getInstance() {
    if (instance == null) {
      instance = new TreeTablePopupMenu();
    }

    return instance;
  }

  /**
   * Creates the popup menu
   */
  private void createPopupMenu() {
    // The add-group item needs no later access, so unlike the other items it is kept only locally.
    JMenuItem addGroupMenuItem = new JMenuItem(language.addGroupButtonText);
    addGroupMenuItem.addActionListener(ActionContainer.addGroupAction);
    add(addGroupMenuItem);

    this.deleteGroupMenuItem = new JMenuItem(language.deleteGroupButtonText);
    // Both delete items share deleteNodeAction. This command, DELETE_GROUP here and DELETE_ELEMENT
    // below, is the only thing that tells them apart.
    this.deleteGroupMenuItem.setActionCommand(Enumeration.ActionCommand.DELETE_GROUP.toString());
    this.deleteGroupMenuItem.addActionListener(ActionContainer.deleteNodeAction);
    add(this.deleteGroupMenuItem);

    this.deleteElementMenuItem = new JMenuItem(language.deleteElementButtonText);
    this.deleteElementMenuItem.setActionCommand(Enumeration.ActionCommand.DELETE_ELEMENT.toString());
    this.deleteElementMenuItem.addActionListener(ActionContainer.deleteNodeAction);
    add(this.deleteElementMenuItem);

    addSeparator();

    this.propertiesMenuItem = new JMenuItem(language.viewPropertiesText);
    this.propertiesMenuItem.addActionListener(ActionContainer.displayPropertiesAction);
    add(this.propertiesMenuItem);
  }

  /**
   * @return {@link #propertiesMenuItem}
   */
  public JMenuItem getPropertiesMenuItem() {
    // This reads through the static instance, which is the same object as this because getInstance
    // is the only way to obtain one.
    return instance.propertiesMenuItem;
  }

  /**
   * @return {@link #deleteGroupMenuItem}
   */
  public JMenuItem getDeleteGroupMenuItem() {
    return instance.deleteGroupMenuItem;
  }

  /**
   * @return {@link #deleteElementMenuItem}
   */
  public JMenuItem getDeleteElementMenuItem() {
    return this.deleteElementMenuItem;
  }
}
