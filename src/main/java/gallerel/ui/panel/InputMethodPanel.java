package gallerel.ui.panel;

import gallerel.logic.Applogic;
import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.listener.ListenerContainer;
import gallerel.ui.table.ElementTableModel;
import gallerel.ui.table.TableContent;

import java.util.Vector;

/**
 * A panel with the input methods shown in a table is displayed
 */
public class InputMethodPanel extends ElementPanel {
	private static final long serialVersionUID = 5997352621326250056L;

	/**
	 * Constructor
	 */
	public InputMethodPanel() {

		// sets the text of the column
		setColumnText(this.mainWindow.getLanguage().inputMethodsColumn);

		// sets the header text
		setHeaderText(this.mainWindow.getLanguage().inputMethodsLabel);

		// sets the explanatory message
		setExplanatoryMessage(this.mainWindow.getLanguage().inputExplanatoryMessage);

		// gets the table model with the values
		ElementTableModel tableModel = new ElementTableModel(new InputMethodsTableContent(), Enumeration.PropertyType.INPUT_METHOD);

		// sets the table model
		setTableModel(tableModel);

		// sets the action command
		setActionCommand("inputmethod");

		// sets the double click table listener
		setDoubleClickTableListener(ListenerContainer.inputMethodExampleListener);

		// creates and shows the panel
		createAndShowPanel();
	}

	/**
	 * Implementation of the {@link TableContent} interface
	 */
	private class InputMethodsTableContent implements TableContent {

		/**
		 * {@link TableContent#getColumnNames()}
		 */
		@Override
		public String[] getColumnNames() {
			// Column names come from Applogic on every call and this class keeps no copy. This
			// panel sets no add or delete text, so it shows no buttons and relies on the
			// double-click listener instead.
			return Applogic.getInstance().getInputColumnNames();
		}

		/**
		 * {@link TableContent#getData()}
		 */
		@Override
		public Vector<Vector<Object>> getData() {
			// The input method rows are fetched fresh from Applogic each time they are asked for.
			return Applogic.getInstance().getInputMethods();
		}

	}
}
