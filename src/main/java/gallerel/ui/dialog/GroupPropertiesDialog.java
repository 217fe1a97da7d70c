package gallerel.ui.dialog;

import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.Access;
import gallerel.ui.UIFont;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.localization.Language;
import gallerel.ui.tree.SurveyTreeNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.freixas.jcalendar.DateEvent;
import org.freixas.jcalendar.DateListener;
import org.freixas.jcalendar.JCalendarCombo;

/**
 * Creates a dialog for modifying the properties of an existing group or
 * for adding a new group to the survey tree
 * 
 */
public class GroupPropertiesDialog extends JDialog implements DateListener {

	private static final long serialVersionUID = -4648128064670165547L;

	private JPanel mainPanel;
	private JTextField groupNameField;
	private Language language;

	private JCalendarCombo calendarCombo; // the combobox that lists all month
											// days
	private GregorianCalendar calendar = new GregorianCalendar(); // the
																	// calendar
																	// which is
																	// used to
																	// extract
																	// date
																	// information
	private JSpinner repetitionSpinner; // the spinner that lists the
										// repetitions
	private JSpinner repDelaySpinner; // the spinner that lists the repetition
										// delay
	private JRadioButton repDelaySeconds; // radio button which indicates
											// repetition delay in seconds
	private JRadioButton repDelayMinutes; // radio button which indicates
											// repetition delay in minutes
	private JSpinner elementDelaySpinner; // the spinner that lists the element
											// delay
	private JRadioButton elementDelaySeconds; // radio button which indicates
												// element delay in seconds
	private JRadioButton elementDelayMinutes; // radio button which indicates
												// element delay in minutes
	private JRadioButton sequentialRadio; // radio button for sequential element
											// order
	private JRadioButton randomRadio; // radio button for random element order
	private SurveyTreeNode modifiedNode; // the node, of which properties are to
											// be modified
	private JLabel dateLabel;

	// ===== CONSTRUCTOR =====

	/**
	 * Constructor
	 * 
	 * <p>
	 * Creates a properties dialog for adding new groups or modifying already
	 * existing group properties
	 * 
	 * @param addMode
	 *            true if properties are to be set for new group, false
	 *            otherwise
	 */
	public GroupPropertiesDialog(boolean addMode) {
		// Modal and owned by the main frame, so the main window must already exist when the dialog
		// is built.
		super(Access.getInstance().getMainWindow().getMainFrame(), true);
		this.language = Access.getInstance().getMainWindow().getLanguage();
		initDialog(addMode);
	}

	/**
	 * Initializes and creates the dialog, GroupPropertiesDialog:
	 * 
	 * <p>
	 * Creates a dialog which configures the properties of an already existing
	 * group or allows the user to set the properties for a new group.
	 * 
	 * @param addMode
	 *            true if this dialog is accessed from "Add Group" menu item,
	 *            false if otherwise
	 */
	private void initDialog(boolean addMode) {

		// Set title according to the chosen menu item
		if (addMode)
			this.setTitle(language.addGroupTitle);
		else
			this.setTitle(language.modifyGroupTitle);

		// Create mainpanel with GridLayout of 7 rows and 2 columns
		this.mainPanel = new JPanel(new GridLayout(7, 2));
		// Each create* call adds exactly two cells to the grid: a label panel on the left and a
		// value panel on the right. The call order below therefore fixes the row order, and adding
		// a row means raising the 7 in the GridLayout.
		mainPanel.setBorder(BorderFactory.createTitledBorder("Group properties"));
		this.add(mainPanel, BorderLayout.CENTER);

		// Create the contents for the dialog. Each method takes care of a single
		// row

		// Panel for naming a new group
		createGroupNamePanel();

		// Panel for specifying the start time and date of a group
		createSetTimePanel();

		// Panel for specifying the number of group repetitions
		createNumRepPanel();

		// Panel for specifying the group repetition delay
		createRepDelayPanel();

		// Panel for specifying the delay between group elements
		createElementDelayPanel();

		// Panel for specifying the group element order
		createElementOrderPanel();

		// Empty panel
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		// This empty cell fills the left column of the last row so the OK button lands on the
		// right. The count is 6 rows × 2 cells + 2 = 14 = 7 × 2, which fills the grid exactly.
		mainPanel.add(panel);

		// Panel for Ok Button creation
		JPanel primaryButtonPanel = new JPanel(new FlowLayout(
				FlowLayout.CENTER));
		mainPanel.add(primaryButtonPanel);

		// The dialog adds no close handling of its own; the OK button's only listener is the
		// shared action chosen below.
		JButton okButton = new JButton(language.okButtonText);

		// If the dialog is in "add mode", define Ok button actions accordingly
		if (addMode) {
			okButton.addActionListener(ActionContainer.addGroupAction);
		}
		// If the dialog is in "modify mode", define Ok button actions
		// accordingly
		else {
			okButton.addActionListener(ActionContainer.modifyGroupAction);
		}
		// Add the button to the panel
		primaryButtonPanel.add(okButton);
	}

	/**
	 * Prints the dialog on the screen
	 * 
	 * <p>
	 * This method simply sets some graphical properties to the dialog and then
	 * makes it visible.
	 * 
	 */
	public void showDialog() {
		// The size is fixed rather than packed. Because the dialog is modal, setVisible blocks
		// until it is hidden, so setters must be called before this method to take effect on
		// screen.
		this.setSize(500, 400);
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}

	/**
	 * Creates a panel for setting a new group name
	 * 
	 */
	private void createGroupNamePanel() {
		// Set the panel with a left alignment and add it to the dialog
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		mainPanel.add(panel);

		JLabel nameLabel = new JLabel(language.groupNameText, SwingConstants.LEFT);
		nameLabel.setFont(UIFont.getBoldBodyFont());
		panel.add(nameLabel);
		
		panel.add(new JLabel(":"));

		// Create a panel for the text field and add it to the dialog
		JPanel textPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		mainPanel.add(textPanel);

		// Create the text field
		this.groupNameField = new JTextField();
		// Removing the border makes the field blend into its panel.
		groupNameField.setPreferredSize(new Dimension(218, 23));
		groupNameField.setBorder(null);
		textPanel.add(groupNameField);

	}

	/**
	 * Creates a panel for configuring the start time of a group
	 * 
	 * <p>
	 * This panel also takes care of the date selection method invocation after
	 * a calendar combobox has been configured.
	 */
	private void createSetTimePanel() {
		// Set the panel with a left alignment and add it to the dialog
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		mainPanel.add(panel);

		JLabel orderLabel = new JLabel(language.addGroupStartDateText, SwingConstants.LEFT);
		orderLabel.setFont(UIFont.getBoldBodyFont());
		panel.add(orderLabel);
		
		panel.add(new JLabel(":"));

		// Create a panel for the calendar and add it to the dialog
		JPanel valuePanel = new JPanel(new GridLayout(2, 1));
		// Two stacked rows: the date message above, the calendar combo below.
		mainPanel.add(valuePanel);

		// message block for the selected date display
		JPanel messagePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		valuePanel.add(messagePanel);

		// Shows the prompt text until a date is picked in the combo or setStartTime is called.
		dateLabel = new JLabel(language.selectDateText);
		messagePanel.add(dateLabel);

		// Panel for calendar combobox
		JPanel calendarPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		valuePanel.add(calendarPanel);

		// create and configure the calendar combobox, showing both date and
		// time
		calendarCombo = new JCalendarCombo(this.calendar, Locale.getDefault(),
				JCalendarCombo.DISPLAY_DATE | JCalendarCombo.DISPLAY_TIME, true);

		// Add listener to update the date shown in the selected date display
		// field
		calendarCombo.addDateListener(this);

		calendarPanel.add(calendarCombo);
	}

	/**
	 * Creates a panel for configuring the number of group repetitions
	 * 
	 */
	private void createNumRepPanel() {
		// Set the panel with a left alignment and add it to the dialog
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		mainPanel.add(panel);

		JLabel repetitionsLabel = new JLabel(language.addGroupNumRepsText, SwingConstants.LEFT);
		repetitionsLabel.setFont(UIFont.getBoldBodyFont());
		panel.add(repetitionsLabel);
		
		panel.add(new JLabel(":"));

		// Create a panel for the spinner and add it to the dialog
		JPanel valuePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		mainPanel.add(valuePanel);

		// Create the spinner
		this.repetitionSpinner = new JSpinner();
		// A JSpinner built without a model uses an Integer number model with no minimum or
		// maximum. The Integer casts in the getters rely on that, and any range must be checked by
		// whoever reads the values.
		repetitionSpinner.setValue(1);
		repetitionSpinner.setPreferredSize(new Dimension(40, 25));

		valuePanel.add(repetitionSpinner);

	}

	/**
	 * Creates a panel for configuring the delay between group repetitions
	 * 
	 */
	private void createRepDelayPanel() {
		// Set the panel with a left alignment and add it to the dialog
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		mainPanel.add(panel);

		JLabel repetitionDelayLabel = new JLabel(language.addGroupRepsDelayText, SwingConstants.LEFT);
		repetitionDelayLabel.setFont(UIFont.getBoldBodyFont());
		panel.add(repetitionDelayLabel);
		
		panel.add(new JLabel(":"));

		// Create a panel for the spinner and add it to the dialog
		JPanel valuePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		mainPanel.add(valuePanel);

		// Create the spinner
		this.repDelaySpinner = new JSpinner();
		repDelaySpinner.setValue(10);
		repDelaySpinner.setPreferredSize(new Dimension(40, 25));

		valuePanel.add(repDelaySpinner);

		// Create a panel for the radio buttons and add it to the dialog
		JPanel radioPanel = new JPanel(new GridLayout(1, 2));
		valuePanel.add(radioPanel);

		// Create the button group and add the buttons to it
		ButtonGroup delayGroup = new ButtonGroup();

		// Create and configure the radio buttons
		this.repDelaySeconds = new JRadioButton(language.addGroupSecondsText);
		// Seconds is preselected, and the ButtonGroup keeps exactly one unit selected, so
		// getRepetitionDelayUnit reports MINUTES whenever seconds is not selected.
		repDelaySeconds.setSelected(true);
		delayGroup.add(repDelaySeconds);
		radioPanel.add(repDelaySeconds);

		this.repDelayMinutes = new JRadioButton(language.addGroupMinutesText);
		delayGroup.add(repDelayMinutes);
		radioPanel.add(repDelayMinutes);
	}

	/**
	 * Creates a panel for configuring the delay between group elements
	 * 
	 */
	private void createElementDelayPanel() {
		// Set the panel with a left alignment and add it to the dialog
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		mainPanel.add(panel);

		JLabel elementDelayLabel = new JLabel(language.addGroupElementDelayText,SwingConstants.LEFT);
		elementDelayLabel.setFont(UIFont.getBoldBodyFont());
		panel.add(elementDelayLabel);
		
		panel.add(new JLabel(":"));


		// Create a panel for the spinner and add it to the dialog
		JPanel valuePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		mainPanel.add(valuePanel);

		// Create the spinner
		this.elementDelaySpinner = new JSpinner();
		elementDelaySpinner.setValue(10);
		elementDelaySpinner.setPreferredSize(new Dimension(40, 25));
		valuePanel.add(elementDelaySpinner);

		// Create a panel for the radio buttons and add it to the dialog
		JPanel radioPanel = new JPanel(new GridLayout(1, 2));
		valuePanel.add(radioPanel);

		// Create the button group and add the buttons to it
		ButtonGroup delayGroup = new ButtonGroup();

		// Create and configure the radio buttons
		this.elementDelaySeconds = new JRadioButton(language.addGroupSecondsText);
		// This uses its own ButtonGroup, separate from the repetition delay units, so the two unit
		// choices change independently.
		elementDelaySeconds.setSelected(true);
		delayGroup.add(elementDelaySeconds);
		radioPanel.add(elementDelaySeconds);

		this.elementDelayMinutes = new JRadioButton(language.addGroupMinutesText);
		delayGroup.add(elementDelayMinutes);
		radioPanel.add(elementDelayMinutes);
	}

	/**
	 * Creates a panel for configuring the element order
	 * 
	 */
	private void createElementOrderPanel() {
		// Set the panel with a left alignment and add it to the dialog
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		mainPanel.add(panel);

		JLabel orderLabel = new JLabel(language.addGroupElementOrderText);
		orderLabel.setFont(UIFont.getBoldBodyFont());
		panel.add(orderLabel);
		
		panel.add(new JLabel(":"));

		// Create a panel for the radio buttons and add it to the dialog
		JPanel valuePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		mainPanel.add(valuePanel);

		// Create and add the radio buttons to a button group
		ButtonGroup orderGroup = new ButtonGroup();

		sequentialRadio = new JRadioButton(language.addGroupSequentialText);
		// Sequential is the default; getElementOrder maps anything other than sequential to
		// RANDOM.
		sequentialRadio.setSelected(true);
		orderGroup.add(sequentialRadio);
		valuePanel.add(sequentialRadio);

		randomRadio = new JRadioButton(language.addGroupRandomText);
		orderGroup.add(randomRadio);
		valuePanel.add(randomRadio);
	}

	/**
	 * Retrieves the group name field object
	 * 
	 * @return the group name field object
	 */
	public JTextField getGroupNameField() {
		return this.groupNameField;
	}

	/**
	 * Sets the name of the group
	 * 
	 * @param groupName
	 *            name of the group to be set
	 */
	public void setGroupName(String groupName) {
		this.groupNameField.setText(groupName);
		this.validate();
	}

	/**
	 * Returns the start date of the group
	 * 
	 * @return Calendar object that holds the date information
	 */
	public Calendar getStartDate() {
		// This reads the calendar held by the combo, which reflects the user's pick, not the
		// dialog's calendar field.
		return calendarCombo.getCalendar();
	}

	/**
	 * Sets the starting time of a group
	 * 
	 * @param calendar
	 *            Calendar object that contains the starting time of a group
	 */
	public void setStartTime(Calendar calendar) {
		// Date and time fields are copied one by one into the dialog's own calendar. MILLISECOND
		// and the time zone keep the values from construction. Calendar.set defers recomputation,
		// so setting MONTH before DAY_OF_MONTH does not roll an out-of-range day early.
		this.calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
		this.calendar.set(Calendar.DAY_OF_MONTH,
				calendar.get(Calendar.DAY_OF_MONTH));
		this.calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
		this.calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
		this.calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
		this.calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
		// Only the label is updated from here; the combo is not passed the new value in this
		// method.
		displaySelectedDate(this.calendar);
	}

	/**
	 * Returns the number of repetitions for a group
	 * 
	 * @return integer of the repetitions
	 */
	public int getRepetitions() {
		// The cast holds because the spinner's default number model stores Integer values.
		return (Integer) this.repetitionSpinner.getValue();
	}

	/**
	 * Sets the number of repetitions for a group
	 * 
	 * @param repetitions
	 *            integer of the repetitions
	 */
	public void setRepetitions(int repetitions) {
		this.repetitionSpinner.setValue(repetitions);
		this.validate();
	}

	/**
	 * Returns the repetition delay value
	 * 
	 * @return integer of the repetiton delay
	 */
	public int getRepetitionDelayValue() {
		return (Integer) this.repDelaySpinner.getValue();
	}

	/**
	 * Sets the repetition delay value for a group
	 * 
	 * @param delayValue
	 *            the repetition delay
	 */
	public void setRepetitionDelayValue(int delayValue) {
		this.repDelaySpinner.setValue(delayValue);
		this.validate();
	}

	/**
	 * Returns the repetition delay unit as an enumerator Unit. See
	 * {@link gallerel.logic.enumerate.Enumeration.Unit Unit}
	 * 
	 * @return Unit enumerator
	 */
	public Enumeration.Unit getRepetitionDelayUnit() {
		// Any state other than seconds selected is reported as MINUTES.
		if (this.repDelaySeconds.isSelected())
			return Enumeration.Unit.SECONDS;
		else
			return Enumeration.Unit.MINUTES;
	}

	/**
	 * Sets the repetition delay unit to either the seconds or minutes radio
	 * button, depending on the Unit parameter
	 * 
	 * @param delayUnit
	 *            Unit enumerator (see
	 *            {@link gallerel.logic.enumerate.Enumeration.Unit Unit} for
	 *            details.)
	 * 
	 */
	public void setRepetitionDelayUnit(Enumeration.Unit delayUnit) {
		// A null unit throws NullPointerException at the switch. Any other constant leaves the
		// current selection unchanged.
		switch (delayUnit) {
		case MINUTES:
			this.repDelayMinutes.setSelected(true);
			break;
		case SECONDS:
			this.repDelaySeconds.setSelected(true);
			break;
		}
		this.validate();
	}

	/**
	 * Returns the element delay value
	 * 
	 * @return integer of the element delay
	 */
	public int getElementDelayValue() {
		return (Integer) this.elementDelaySpinner.getValue();
	}

	/**
	 * Sets the element delay value for a group
	 * 
	 * @param delayValue
	 *            the element delay as an integer
	 */
	public void setElementDelayValue(int delayValue) {
		this.elementDelaySpinner.setValue(delayValue);
		this.validate();
	}

	/**
	 * Returns the element delay unit as an enumerator Unit. See
	 * {@link gallerel.logic.enumerate.Enumeration.Unit Unit}
	 * 
	 * @return Unit enumerator
	 */
	public Enumeration.Unit getElementDelayUnit() {
		if (this.elementDelaySeconds.isSelected())
			return Enumeration.Unit.SECONDS;
		else
			return Enumeration.Unit.MINUTES;
	}

	/**
	 * Sets the element delay unit to either the seconds or minutes radio
	 * button, depending on the Unit parameter
	 * 
	 * @param delayUnit
	 *            Unit enumerator (see
	 *            {@link gallerel.logic.enumerate.Enumeration.Unit Unit} for
	 *            details.)
	 * 
	 */
	public void setElementDelayUnit(Enumeration.Unit delayUnit) {
		// A null unit throws NullPointerException at the switch. Any other constant leaves the
		// current selection unchanged.
		switch (delayUnit) {
		case MINUTES:
			this.elementDelayMinutes.setSelected(true);
			break;
		case SECONDS:
			this.elementDelaySeconds.setSelected(true);
			break;
		}
		this.validate();
	}

	/**
	 * Returns the element order as an ElementOrder enumerator
	 * 
	 * @return the element order
	 */
	public Enumeration.ElementOrder getElementOrder() {
		if (this.sequentialRadio.isSelected())
			return Enumeration.ElementOrder.SEQUENTIAL;
		else
			return Enumeration.ElementOrder.RANDOM;
	}

	/**
	 * Sets the element order to either the sequential or random radio buttons,
	 * depending on the ElementOrder parameter
	 * 
	 * @param order
	 *            ElementOrder enumerator (see
	 *            {@link gallerel.logic.enumerate.Enumeration.ElementOrder
	 *            ElementOrder} for details.)
	 */
	public void setElementOrder(Enumeration.ElementOrder order) {
		// A null order throws NullPointerException at the switch. Any other constant leaves the
		// current selection unchanged.
		switch (order) {
		case RANDOM:
			this.randomRadio.setSelected(true);
			break;
		case SEQUENTIAL:
			this.sequentialRadio.setSelected(true);
			break;
		}
		this.validate();
	}

	/**
	 * Retrieves the node object that is being modified through this dialog
	 * 
	 * @return the node object that is being modified through this dialog
	 */
	public SurveyTreeNode getModifiedNode() {
		// This is null until setModifiedNode is called.
		return this.modifiedNode;
	}

	/**
	 * Sets the node object that is being modified through this dialog
	 * 
	 * @param modifiedNode
	 *            Sets the node object that is being modified through this
	 *            dialog
	 */
	public void setModifiedNode(SurveyTreeNode modifiedNode) {
		this.modifiedNode = modifiedNode;
		this.validate();
	}

	/**
	 * Shows the date and time of the given Calendar in the date label
	 * 
	 * @param calendar
	 *            Calendar object
	 */
	private void displaySelectedDate(Calendar calendar) {

		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// For example, day 5, month index 2, hour 9 and minute 7 give "05.03.<year> @ 09:07, "
		// followed by the change-date text.
		int month = calendar.get(Calendar.MONTH) + 1; // calendar starts from 0,
														// so increment by one
		int year = calendar.get(Calendar.YEAR);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		String dayString = Integer.toString(day);
		String monthString = Integer.toString(month);
		String yearString = Integer.toString(year);
		String hourString = Integer.toString(hour);
		String minuteString = Integer.toString(minute);

		// if the day, month, hour or minute only has on digit, add a leading
		// "0" to it
		if (day < 10)
			dayString = "0" + dayString;
		if (month < 10)
			monthString = "0" + monthString;
		if (hour < 10)
			hourString = "0" + hourString;
		if (minute < 10)
			minuteString = "0" + minuteString;

		// Seconds are not shown even though setStartTime copies them.
		String message = dayString + "." + monthString + "." + yearString
				+ " @ " + hourString + ":" + minuteString + ", "
				+ language.changeDateText;

		dateLabel.setText(message);
		this.validate();
	}

	/**
	 * A listener, which listens the calendar combobox for date changes, and
	 * updates the dialog display with the new selected date.
	 * 
	 * @param e
	 *            the DateEvent, i.e. a new date was selected.
	 */
	public void dateChanged(DateEvent e) {
		displaySelectedDate(e.getSelectedDate());
	}
}
