package gallerel.ui.action.mainmenupanel;

import gallerel.logic.ResultWriter;
import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.Access;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.dialog.OpenItemDialog;
import gallerel.ui.table.ColouredTable;
import gallerel.ui.table.OpenItemTableModel;
import gallerel.ui.table.TableContent;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * This class implements the action associated with the get
 * results button in the main menu panel
 * 
 *
 */
public class GetResultsAction extends AbstractAction {
	private static final long serialVersionUID = -6679843367118818812L;

	//instance-vars
	public static final Logger logger = Logger.getLogger(GetResultsAction.class.getName());
	

	//methods
	
	private class GetResultsContent implements TableContent {
		/**
		 * Specifies the names of the columns for the table as well as
		 * the order in which they should appear.
		 * 
		 * @return Array of strings containing the column names in
		 * order for the table model to display them
		 */
		public String[] getColumnNames() {
			return Access.getInstance().getApplogic().getResultColumnNames();
		}
		
		/**
		 * Specifies the vectors for the content of the surveys such as
		 * name and dates.
		 * 
		 * @return Vector of contents for the rows in the
		 * table model in vector format. ([[0-0], [1-0]], [[0-1], [1-1]])
		 */
		public Vector<Vector<Object>> getData() {
			return Access.getInstance().getApplogic().getResultData();
		}
	}
	
	/**
	 * This method is run when an action event occurs, in this case the
	 * method checks the action command from the event and
	 * opens an OpenItemDialog if the action command is SHOW_DIALOG and 
	 * gets the results for the selected survey using a ResultWriter if the action command
	 * is OPEN_SELECTED_ITEM
	 */
	public void actionPerformed(ActionEvent e) {
		String ac = e.getActionCommand();
		
		//Om dialogruta ska skapas
		if(Enumeration.ActionCommand.SHOW_DIALOG.toString().equals(ac)) {
			String dialogTitle = Access.getInstance().getMainWindow().getLanguage().getResultsTitle;
			String shortInfo = Access.getInstance().getMainWindow().getLanguage().getResultsInfo;
			OpenItemDialog dia = new OpenItemDialog(new GetResultsContent(), dialogTitle, shortInfo, ActionContainer.getResultsAction);
			dia.showDialog();
		}
		//Om export av result ska göras
		else if(Enumeration.ActionCommand.OPEN_SELECTED_ITEM.toString().equals(ac)) {
			OpenItemDialog dia = (OpenItemDialog)Access.getInstance().getCurrentDialog();
			ColouredTable table = dia.getTable();
			OpenItemTableModel dm = (OpenItemTableModel)table.getModel();
			int selection = table.getSelectedRow();
			
			if(selection >= 0) {
				JFileChooser jfc = new JFileChooser();
				FileNameExtensionFilter nefilter = new FileNameExtensionFilter("Textfiles", "txt");
				jfc.setFileFilter(nefilter);
				int retval = jfc.showSaveDialog(Access.getInstance().getMainWindow().getMainFrame());
				
				// If the user cancels or the chooser fails, nothing is written and the results
				// dialog stays open.
				if(retval == JFileChooser.APPROVE_OPTION) {
					File selFile = jfc.getSelectedFile();
					String filename = selFile.getName();
					// The split is on a literal dot. "res.txt" gives [res, txt] and is kept as it
					// is. "res" and "res.csv" give "res.txt" and "res.csv.txt". The check is
					// case-sensitive, so "res.TXT" becomes "res.TXT.txt".
					String[] nameParts = filename.split("\\.");
					
					try {
						// getCanonicalPath can throw IOException, which is handled below by asking
						// for another file.
						String path = selFile.getCanonicalPath();
						// A name made only of dots, such as "...", splits into an empty array. It
						// still gets the extension appended.
						if(nameParts.length > 0) {
							if(!nameParts[nameParts.length - 1].equals(nefilter.getExtensions()[0])) { //Om resultfilnamnet inte har txt på sig läggs ett txt på till
								path = path + "." + nefilter.getExtensions()[0];
							}
						}
						else {
							path = path + "." + nefilter.getExtensions()[0];
						}
						// The survey id is read from column -1 of the model and must be a Long.
						Long surveyID = (Long)dm.getValueAt(selection, -1);
						new ResultWriter().writeResult(path, surveyID);
						// The results dialog is closed before the confirmation so the message is
						// not shown over it.
						dia.dispose(); //Tar bort GetResults dialogen
						dia.setVisible(false);
						JOptionPane.showMessageDialog(Access.getInstance().getMainWindow().getMainFrame(), 
								"Results from the selected survey were written to \n" + path, 
								"Results written to file", JOptionPane.INFORMATION_MESSAGE); //En bekräftande dialogruta
					} catch (IOException e1) { //Om ingen sökväg kunde hittas till filen
						JOptionPane.showMessageDialog(Access.getInstance().getMainWindow().getMainFrame(), 
								"Unable to get the path of the selected file, \nplease select another file to store results.", 
								"Error getting file path", JOptionPane.ERROR_MESSAGE);
					}
				}
			}
			else {
				JOptionPane.showMessageDialog(Access.getInstance().getMainWindow().getMainFrame(), 
						"Please select a survey from the table", 
						"Error getting results", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
