package gallerel.ui.dialog;

import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.Access;
import gallerel.ui.UIFont;
import gallerel.ui.localization.Language;
import gallerel.ui.table.ColouredTable;
import gallerel.ui.table.OpenItemTableModel;
import gallerel.ui.table.TableContent;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

/**
 * Modal dialog that shows a table of items from which the selected one can be opened.
 */
public class OpenItemDialog extends JDialog{

	private static final long serialVersionUID = 1295193847265634740L;
	
	/**
	 * Table to contain the possible items
	 */
	private ColouredTable table;
	
	/**
	 * Current language
	 */
	private Language language = Access.getInstance().getMainWindow().getLanguage();

	
	/**
	 * Listener
	 */
	private AbstractAction action;
	
	private TableContent content;
	
	private String title, infoText;
	
					
	/**
	 * Creates a new instance of this dialog
	 */
	public OpenItemDialog(TableContent content, String title, String infoText, AbstractAction action){
		// Modal and owned by the main frame, so the frame is blocked while the dialog is open.
		super(Access.getInstance().getMainWindow().getMainFrame(), true);
		
		//Get content to be shown in the table
		this.content = content;
		
		//Save the string information
		this.title = title;
		this.infoText = infoText;
		
		//Save the listener
		this.action = action;
	}
	
	/**
	 * Builds the whole UI on every call, so call it once per instance.
	 */
	public void showDialog(){
		
		//Save this dialog as the current dialog
		Access.getInstance().setCurrentDialog(this);
		
		// The dialog is registered as the current dialog before anything else, because the modal
		// setVisible(true) at the end blocks until the dialog is hidden.
		this.setLayout(new BorderLayout());
		
		this.setTitle(title);
		JPanel pane1 = new JPanel(new GridBagLayout());
		this.add(pane1, BorderLayout.NORTH);
		
		GridBagConstraints c = new GridBagConstraints();
		
		c.insets = new Insets(20,0,20,0);
		
		JLabel heading = new JLabel(infoText, SwingConstants.CENTER);
		heading.setFont(UIFont.getHeaderFont());
		pane1.add(heading, c);
		
		JPanel pane2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		this.add(pane2, BorderLayout.CENTER);
		
		//Table with items
		table = new ColouredTable(new OpenItemTableModel(content));
		
		JScrollPane tableScrollPane = new JScrollPane(table, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		tableScrollPane.setPreferredSize(new Dimension(380, 140));
		pane2.add(tableScrollPane, BorderLayout.CENTER);
		
		//Open button
		JPanel pane3 = new JPanel(new GridBagLayout());
		
		GridBagConstraints c2 = new GridBagConstraints();
		c2.insets = new Insets(20,20,20,20);
		
		this.add(pane3, BorderLayout.SOUTH);
		JButton openButton = new JButton(language.openText);
		// The shared action tells this button apart by its action command string.
		openButton.setActionCommand(Enumeration.ActionCommand.OPEN_SELECTED_ITEM.toString());
		openButton.addActionListener(action);
		
		pane3.add(openButton, c2);
		
		
		this.setSize(500,300);
		this.setLocationRelativeTo(null);
		// Modal: this call returns only after the dialog has been hidden.
		this.setVisible(true);
	}
	
	/**
	 * Returns the table showing the available items
	 * @return
	 */
	public ColouredTable getTable(){
		// Null until showDialog has run.
		return table;
	}
	

}
