package gallerel.ui.panel;

import gallerel.ui.Access;
import gallerel.ui.MainWindow;
import gallerel.ui.UIFont;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.table.ColouredTable;
import gallerel.ui.table.ElementTableModel;
import gallerel.ui.table.TableSorter;
import gallerel.ui.transfer.TableTransferHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * A panel with some elements is created from this class. <br>
 * Here there will elements added or deleted.
 */
public class ElementPanel extends JPanel {
	private static final long serialVersionUID = 3562896146078020714L;

	/**
	 * The main window
	 */
	protected MainWindow mainWindow;

	/**
	 * The element table model
	 */
	private ElementTableModel tableModel;

	/**
	 * Text for the add element button
	 */
	private String addElementText;

	/**
	 * Text for the column title
	 */
	private String columnText;

	/**
	 * Text for the delete element button
	 */
	private String deleteElementText;

	/**
	 * The header above the table
	 */
	private String headerText;

	/**
	 * A explanatory message above the table
	 */
	private String explanatoryMessage;

	/**
	 * The action command for the table, either question, measurement or
	 * inputmethod
	 */
	private String actionCommand;

	/**
	 * {@link MouseAdapter}, needed when there is a action on a double click in
	 * the element table
	 */
	private MouseAdapter doubleClickTableListener;

	/**
	 * Constructor
	 */
	public ElementPanel() {
		// Subclass constructors run after this, so mainWindow is ready when they read the
		// language.
		this.mainWindow = MainWindow.getInstance();
	}

	/**
	 * Creates the panel and shows it in the pane
	 */
	public void createAndShowPanel() {
		// Only the column and header texts are required. The add and delete texts, the message,
		// the mouse listener and the action command may stay null, which leaves the matching parts
		// out.
		if (this.columnText == null || this.headerText == null) {
			throw new IllegalArgumentException("Required fields in class 'ElementPanel' not set.");
		}

		setLayout(new BorderLayout());

		// The header has one row, or two when an explanatory message is shown.
		int headerRows = 1;
		if (this.explanatoryMessage != null) {
			headerRows = 2;
		}

		// creates a panel for the header
		JPanel headerPanel = new JPanel(new GridLayout(headerRows, 1));

		// creates the label with the header
		JLabel headerLabel = new JLabel(this.headerText, SwingConstants.CENTER);
		headerLabel.setFont(UIFont.getHeaderFont());

		headerPanel.add(headerLabel);

		if (this.explanatoryMessage != null) {

			// creates the label with the explanatory message
			JLabel messageLabel = new JLabel(this.explanatoryMessage,
					SwingConstants.CENTER);
			headerPanel.add(messageLabel);
		}

		// The header is fixed at 50 pixels high and holds both rows.
		headerPanel.setPreferredSize(new Dimension(50, 50));

		// adds the header panel to the panel
		add(headerPanel, BorderLayout.NORTH);

		// creates the table panel
		JPanel tablePanel = new JPanel(new BorderLayout());

		// creates a table sorter
		TableSorter sorter = new TableSorter(this.tableModel);

		// creates a table with the sorter
		ColouredTable table = new ColouredTable(sorter);

		// Only the question and measurement tables are handed to the current survey, so a current
		// survey must exist for them. equals on the literal also accepts a null command.
		if ("question".equals(this.actionCommand)) {
			Access.getInstance().getCurrentSurvey().setQuestionTable(table);
		} else if ("measurement".equals(this.actionCommand)) {
			Access.getInstance().getCurrentSurvey().setMeasurementTable(table);
		}

		// adds a drag gesture to the table
		table.setDragEnabled(true);

		// sets the transfer handler for drag and drop
		table.setTransferHandler(new TableTransferHandler());

		// sets the header and the mouse listener
		sorter.setTableHeader(table.getTableHeader());

		// sorts the table after the colum 0 (Name), status 1
		sorter.setSortingStatus(0, TableSorter.ASCENDING);

		// adjusts the width of each column in the table
		adjustColumnWidth(table);

		// The listener is attached only if one was set before this call. Among the panels here,
		// only the input method panel sets one.
		if (this.doubleClickTableListener != null) {
			table.addMouseListener(this.doubleClickTableListener);
		}

		// adds the table in a scroll pane to the panel
		tablePanel.add(new JScrollPane(table));

		// sets the preferred size to the viewport size of the table
		tablePanel.setPreferredSize(new Dimension(table
				.getPreferredScrollableViewportSize().width,
				table.getPreferredScrollableViewportSize().height));

		// adds the table panel to the center of the panel
		add(tablePanel, BorderLayout.CENTER);

		// creates a panel for the bottom of the panel
		JPanel southPanel = new JPanel(new BorderLayout());

		// creates the inner panel
		JPanel innerPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 40, 10));

		// if add element is visible create the add button
		if (this.addElementText != null) {

			// creates the button
			JButton addButton = new JButton(this.addElementText);

			// adds a action listener to it
			addButton.addActionListener(ActionContainer.addElementAction);

			// sets the action command
			addButton.setActionCommand(this.actionCommand);

			// adds the button to the panel
			innerPanel.add(addButton);
		}

		// if delete element is visible create the delete button
		if (this.deleteElementText != null) {

			// creates the button
			JButton deleteButton = new JButton(this.deleteElementText);

			// sets the action command
			deleteButton.setActionCommand(this.actionCommand);

			// adds a action listener to it
			deleteButton
					.addActionListener(ActionContainer.deleteElementAction);

			// adds the button to the panel
			innerPanel.add(deleteButton);
		}

		// The button row is shown only when both add and delete texts are set, as for questions
		// and measurements. Input methods set neither, so the south area stays empty.
		if (this.deleteElementText != null && this.addElementText != null) {
			innerPanel.setBorder(BorderFactory
					.createTitledBorder(this.mainWindow.getLanguage().repositoryBorderTitle));

			// adds the inner panel to the south panel
			southPanel.add(innerPanel, BorderLayout.CENTER);
		}

		JPanel formatPanel = new JPanel(new BorderLayout());

		// adds the south panel to the format panel
		formatPanel.add(southPanel, BorderLayout.SOUTH);

		// adds the format panel to the bottom of the panel
		add(formatPanel, BorderLayout.SOUTH);

	}

	/**
	 * Adjusts the width of the column {@link #adjustColumnWidth(ColouredTable)}
	 * 
	 * @param table
	 *            the table to adjust
	 */
	private void adjustColumnWidth(ColouredTable table) {

		// gets the number of columns
		int columns = table.getColumnCount();

		// if there are more than two columns
		if (columns > 2) {
			// adjust the width of the "ID" column
			table.getColumnModel().getColumn(0).setPreferredWidth(10);

			// adjust the width of the "Name" column
			table.getColumnModel().getColumn(1).setPreferredWidth(120);
		} else {
			// adjust the width of the "Name" column
			table.getColumnModel().getColumn(0).setPreferredWidth(200);
		}

		// adjust the width of the "Status" column
		table.getColumnModel().getColumn(columns - 1).setPreferredWidth(
				20);
	}

	/**
	 * Sets {@link #addElementText}
	 * 
	 * @param addElementText
	 */
	public void setAddElementText(String addElementText) {
		// All setters only take effect if called before createAndShowPanel. That method reads the
		// fields once and keeps no link to them.
		this.addElementText = addElementText;
	}

	/**
	 * Sets {@link #columnText}
	 * 
	 * @param columnText
	 */
	public void setColumnText(String columnText) {
		this.columnText = columnText;
	}

	/**
	 * Sets {@link #deleteElementText}
	 * 
	 * @param deleteElementText
	 */
	public void setDeleteElementText(String deleteElementText) {
		this.deleteElementText = deleteElementText;
	}

	/**
	 * Sets {@link #doubleClickTableListener}
	 * 
	 * @param doubleClickTableListener
	 */
	public void setDoubleClickTableListener(
			MouseAdapter doubleClickTableListener) {
		this.doubleClickTableListener = doubleClickTableListener;
	}

	/**
	 * Sets {@link #headerText}
	 * 
	 * @param headerText
	 */
	public void setHeaderText(String headerText) {
		// This must be non-null before createAndShowPanel, or that method throws
		// IllegalArgumentException.
		this.headerText = headerText;
	}

	/**
	 * Sets {@link #explanatoryMessage}
	 * 
	 * @param explanatoryMessage
	 */
	public void setExplanatoryMessage(String explanatoryMessage) {
		this.explanatoryMessage = explanatoryMessage;
	}

	/**
	 * @return the {@link #tableModel}
	 */
	public ElementTableModel getTableModel() {
		return this.tableModel;
	}

	/**
	 * Sets {@link #tableModel}
	 * 
	 * @param tableModel
	 */
	public void setTableModel(ElementTableModel tableModel) {
		// The sorter wraps this model when the panel is built, so it must be set beforehand.
		this.tableModel = tableModel;
	}

	/**
	 * Sets {@link #actionCommand}
	 * 
	 * @param actionCommand
	 */
	public void setActionCommand(String actionCommand) {
		// This is used as the command of both buttons and selects the survey registration. Values
		// used are "question", "measurement" and "inputmethod".
		this.actionCommand = actionCommand;
	}
}
