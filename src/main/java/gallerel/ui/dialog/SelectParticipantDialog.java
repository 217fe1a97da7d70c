/*
 * Shows the participants from the application logic in a table beside buttons to select, deselect,
 * distribute, cancel, add and remove participants, all wired to shared actions in ActionContainer.
 * createAndShowDialog must run before getParticipantTable returns anything but null. It assigns
 * the table before the modal setVisible call, so actions fired while the dialog is open can reach
 * the table through this dialog. The AddParticipantDialog field is only stored and returned here.
 */
package gallerel.ui.dialog;

import gallerel.ui.Access;
import gallerel.ui.UIFont;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.localization.Language;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The dialog that is invoked to add participants for the survey distribution.<P>
 * 
 * 
 * 
 */
public class SelectParticipantDialog extends JDialog{

	private static final long serialVersionUID = 1603199148558603187L;
	
	/**
	 * Fetched from the main window when the instance is created; every button and border text
	 * below comes from it.
	 */
	private Language language = Access.getInstance().getMainWindow().getLanguage();
	
	/**
	 * Table to display the available participants 
	 */
	private JTable participantTable;
	
	/**
	 * The dialog to add new participants
	 */
	private AddParticipantDialog dialog;
	
	/**
	 * Default constructor
	 */
	public SelectParticipantDialog() {
		super(Access.getInstance().getMainWindow().getMainFrame(), true);

	}
	
	public void createAndShowDialog() {
		this.setLayout(new FlowLayout());
		this.setTitle(language.selectParticipationTitle);
		
		Vector participant = Access.getInstance().getApplogic().getAllParticipants();
		Vector columnNames = Access.getInstance().getApplogic().getParticipantColumnNames();
		// Each inner vector of participant is one table row whose values follow the order of
		// columnNames.
		DefaultTableModel tableModel = new DefaultTableModel(participant,columnNames);
		
		//Create the table to display the available participants
		participantTable = new JTable(tableModel) {
			private static final long serialVersionUID = 7510145114517182986L;

			// Column index 0 is reported as Boolean, which makes JTable's default renderer and
			// editor draw check boxes; any other column reports the runtime class of its value in
			// row 0, and an empty table falls back to the default class.
			@Override
			public Class getColumnClass(int column) {
				if(column == 0){
					return Boolean.class;
				}else if(getRowCount() == 0){
					return super.getColumnClass(column);
				}else{
					return getValueAt(0, column).getClass();
				}			
			}        	
		};
	
		// Set before any column is removed, so index 1 still means the model's second column,
		// which becomes the first visible one afterwards.
		participantTable.getColumnModel().getColumn(1).setPreferredWidth(30);
		
		//Hide the first and the last column
		TableColumnModel tcm = participantTable.getColumnModel();
		TableColumn firstColumn = tcm.getColumn(0);
		TableColumn lastColumn = tcm.getColumn(tcm.getColumnCount()-1);
		// removeColumn takes the columns out of the view only; their values stay in tableModel,
		// where the actions can still read them by model index.
		participantTable.removeColumn(firstColumn);
		participantTable.removeColumn(lastColumn);
		
		
		participantTable.getTableHeader().setFont(UIFont.getBoldBodyFont());
		
		JScrollPane scrollPane = new JScrollPane(participantTable);
	
		//And the pane to put the table into
		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.setBorder(BorderFactory.createTitledBorder(language.availableParticipantTitle));
		tablePanel.add(scrollPane,  BorderLayout.CENTER);
		tablePanel.setPreferredSize(new Dimension(700,380));
		
		//The panels containing the buttons
		JPanel buttonPanel = new JPanel();
		buttonPanel.setBorder(BorderFactory.createTitledBorder(language.selectPanelTitle));
		
		JPanel buttonPanelContent = new JPanel(new GridLayout(4,1,0,25));
		buttonPanel.add(buttonPanelContent);
		
		JButton selectAllButton = new JButton(language.selectAllButtonText);
		selectAllButton.setPreferredSize(new Dimension(140,30));
		selectAllButton.addActionListener(ActionContainer.selectAllParticipantsAction);
		buttonPanelContent.add(selectAllButton);
		
		JButton deselectAllButton = new JButton(language.deselectAllButtonText);
		deselectAllButton.setPreferredSize(new Dimension(140,30));
		deselectAllButton.addActionListener(ActionContainer.deselectAllParticipantsAction);
		buttonPanelContent.add(deselectAllButton);
		
		JButton distributeButton = new JButton(language.distributeButtonText);
		// This string is what the shared distribute action gets from getActionCommand for clicks
		// on this button.
		distributeButton.setActionCommand("participantsSelected");
		distributeButton.addActionListener(ActionContainer.distributeSurveyAction);
		distributeButton.setPreferredSize(new Dimension(140,30));
		distributeButton.setFont(UIFont.getBoldBodyFont());
	
		buttonPanelContent.add(distributeButton);
		
		JButton cancelButton = new JButton(language.cancelButtonText);
		cancelButton.addActionListener(ActionContainer.closeCurrentDialogAction);
		cancelButton.setPreferredSize(new Dimension(140,30));
		cancelButton.setFont(UIFont.getItalicBodyFont());
		buttonPanelContent.add(cancelButton);
		
		
		//Set the grid bag for the buttons to be displayed on the right side
		JPanel buttonPanelRight = new JPanel(new GridBagLayout());
		// One constraints object serves both panels; GridBagLayout copies the constraints on add,
		// so changing gridy and insets later only places the management panel in row 1, 20 pixels
		// below the selection panel.
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		buttonPanelRight.add(buttonPanel,c);
		
		JPanel pPanelPanel = new JPanel();
		pPanelPanel.setBorder(BorderFactory.createTitledBorder(language.managePTitle));
		
		JPanel manageButtonsPanel = new JPanel(new GridLayout(2,1,0,25));
		
		JButton addBut = new JButton(language.addParticipantText);
		addBut.setActionCommand("showDialog");
		addBut.addActionListener(ActionContainer.addParticipantAction);
		addBut.setPreferredSize(new Dimension(140,30));
		manageButtonsPanel.add(addBut);
		
		JButton removeBut = new JButton(language.removeParticipantText);
		removeBut.setPreferredSize(new Dimension(140,30));
		removeBut.addActionListener(ActionContainer.removeParticipantsAction);
		manageButtonsPanel.add(removeBut);
		
		pPanelPanel.add(manageButtonsPanel);
		
		c.gridy = 1;
		c.insets = new Insets(20, 0, 0, 0);
		
		buttonPanelRight.add(pPanelPanel, c);
		
		// Under the dialog's FlowLayout the 700-pixel table panel and the button column sit side
		// by side within the 900-pixel width.
		this.add(tablePanel);
		this.add(buttonPanelRight);
		
		this.setSize(900, 430);
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}

	public JTable getParticipantTable() {
		return participantTable;
	}	

	public AddParticipantDialog getDialog() {
		return dialog;
	}

	public void setDialog(AddParticipantDialog dialog) {
		this.dialog = dialog;
	}
	
}
