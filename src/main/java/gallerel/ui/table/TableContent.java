package gallerel.ui.table;

import java.util.Vector;

/**
 * Supplies the column names and rows for a table model. A row may hold more entries than there are
 * names, e.g. a leading id kept out of view.
 */
public interface TableContent {

	/**
	 * Get the column names of the content. The number of column names can be different
	 * from the number of columns in the data content.
	 * e.g. In the case of having an element id at the start of the table row,
	 * but still wanting to have the ID invisible at the UI.
	 * 
	 * @return String array with column names.
	 */
	public String[] getColumnNames();
	
	/**
	 * Get the content for the TableModel.
	 * 
	 * @return Vector of vectors for each row and column. 
	 */
	public Vector<Vector<Object>> getData();
}
