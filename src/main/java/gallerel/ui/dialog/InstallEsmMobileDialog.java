package gallerel.ui.dialog;

import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.Access;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.listener.TablePopupListener;
import gallerel.ui.menu.TablePopupMenu;
import gallerel.ui.table.ColouredTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
* Represents esmMobile installation dialog to the user
*
*/
public class InstallEsmMobileDialog extends JDialog {

	private static final long serialVersionUID = 7370147429753929680L;
	
	/**
	 * One size is shared by the number field, the platform box and the buttons so they line up.
	 */
	private static final int COMPONENT_WIDTH = 130;
	private static final int COMPONENT_HEIGHT = 25;
	private static final int TABLE_WIDTH = 266;
	private static final int TABLE_HEIGHT = 180;
	
	private ColouredTable numberTable;
	private JTextField numberField;

//====== CONSTRUCTOR =====
	
	/**
	*	Sets the modality and the parent window of the dialog
	*/
	public InstallEsmMobileDialog(){
		super(Access.getInstance().getMainWindow().getMainFrame(), true);
		// The dialog registers itself as the current dialog at construction, before any content is
		// created.
		Access.getInstance().setCurrentDialog(this);
	}
	

	
//====== METHODS =====
	
	/**
	*	Creates the esmMobile installation dialog
	*/
	public void createAndShowDialog(){
		this.setLayout(new BorderLayout());

		// Create main container
		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.setBorder(BorderFactory.createTitledBorder("esmMobile Installer"));
		this.add(mainPanel, BorderLayout.CENTER);

		// Create center container
		JPanel centerContainer = new JPanel(new BorderLayout());
		mainPanel.add(centerContainer, BorderLayout.CENTER);

		// Create northern container
		JPanel northContainer = new JPanel(new FlowLayout(FlowLayout.LEFT));
		centerContainer.add(northContainer, BorderLayout.NORTH);

			// Create and add text field where the phone number is entered
			numberField = new JTextField();
			numberField.setPreferredSize(new Dimension(COMPONENT_WIDTH, COMPONENT_HEIGHT));
			northContainer.add(numberField);

			// Create and add button for adding an entered phone number to the list
			JButton addRecipientButton = new JButton("Add recipient");
			addRecipientButton.setPreferredSize(new Dimension(COMPONENT_WIDTH, COMPONENT_HEIGHT));
			addRecipientButton.addActionListener(ActionContainer.addRecipientAction);
			northContainer.add(addRecipientButton);

		// Create and add table of phone numbers
		Vector<Vector<String>> rowData = new Vector<Vector<String>>();
		Vector<String> columnNames = new Vector<String>();
		columnNames.add("Phone number");
		DefaultTableModel model = new DefaultTableModel(rowData, columnNames);
		numberTable = new ColouredTable(model);
		numberTable.addMouseListener(new TablePopupListener(new TablePopupMenu()));
		JScrollPane tableScroller = new JScrollPane(numberTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		tableScroller.setPreferredSize(new Dimension(TABLE_WIDTH, TABLE_HEIGHT));
		JPanel tableCenterer = new JPanel(new FlowLayout(FlowLayout.LEFT));
		tableCenterer.add(tableScroller);
		centerContainer.add(tableCenterer, BorderLayout.CENTER);

		// Create and add eastern container
		JPanel eastContainer = new JPanel(new BorderLayout());
		mainPanel.add(eastContainer, BorderLayout.EAST);

			// Create central container
			JPanel eastNorthContainer = new JPanel(new FlowLayout(FlowLayout.CENTER));
			eastContainer.add(eastNorthContainer);

				// Create and add combo box for mobile platform selection
				Object[] supportedPlatforms = Access.getInstance().getApplogic().getSupportedPlatforms();
				// The box lists the supported platforms in the order the array returns them. The
				// box is held only in this local variable, so it is reachable only through the
				// component tree.
				JComboBox platformBox = new JComboBox(supportedPlatforms);
				platformBox.setPreferredSize(new Dimension(COMPONENT_WIDTH, COMPONENT_HEIGHT));
				eastNorthContainer.add(platformBox);

			// Create southern container
			JPanel eastSouthContainer = new JPanel(new FlowLayout(FlowLayout.CENTER));
			eastContainer.add(eastSouthContainer, BorderLayout.SOUTH);

				// Create grid layout for button positioning
				JPanel gridContainer = new JPanel(new GridLayout(2, 1, 0, 15));
				eastSouthContainer.add(gridContainer, BorderLayout.SOUTH);
	
					// Create and add installation button
					JButton installButton = new JButton("Install");
					// The action command tells the shared installEsmMobileAction which operation
					// to run.
					installButton.setActionCommand(Enumeration.ActionCommand.SEND_INSTALLATION.toString());
					installButton.addActionListener(ActionContainer.installEsmMobileAction);
					installButton.setPreferredSize(new Dimension(COMPONENT_WIDTH, COMPONENT_HEIGHT));
					gridContainer.add(installButton);

					// Create and add cancel button
					JButton cancelButton = new JButton("Cancel");
					// This is the only close control on this dialog, since the window is
					// undecorated below.
					cancelButton.addActionListener(ActionContainer.closeCurrentDialogAction);
					cancelButton.setPreferredSize(new Dimension(COMPONENT_WIDTH, COMPONENT_HEIGHT));
					gridContainer.add(cancelButton);

		// Set window properties
		this.setUndecorated(true);
		this.setSize(430,250);
		this.setLocationRelativeTo(null);
		// The dialog is modal, so this call blocks until the dialog is hidden; the getters serve
		// actions that run while it is open.
		this.setVisible(true);
	}



//====== GETTERS AND SETTERS =====
	
	/**
	*	Returns the number field of the installation dialog
	*
	*	@return JTextField object from the dialog
	*/
	public JTextField getNumberField(){
		return this.numberField;
	}
	
	/**
	*	Returns the number table of the installation dialog
	*
	*	@return ColouredTable object from the dialog
	*/
	public ColouredTable getNumberTable(){
		return this.numberTable;
	}

}
