package gallerel.ui.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The first entry of each row and the first column name are hidden. View column c reads index c +
 * 1, so four names give three visible columns.
 */
public class DependencyTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1620142411306492721L;
	private String[] columnNames;
	private Vector<Vector<Object>> data;

	/**
	 * Constructor
	 * 
	 * @param columnNames
	 *            Ensure that column names are included.
	 */
	public DependencyTableModel(String[] columnNames) {
		this.columnNames = columnNames;
		data = new Vector<Vector<Object>>();
	}

	/*
	 * @see javax.swing.table.TableModel#getColumnName(int)
	 */
	@Override
	public String getColumnName(int column) {
		// columnNames[0] is never returned; it names the hidden first entry of each row.
		return columnNames[column + 1];
	}

	/**
	 * Add a new row at the end of the table
	 * 
	 * @param row
	 *            Vector that includes data for all the columns of a row
	 */
	public void addRow(Vector<Object> row) {

		data.add(row);
	}

	/**
	 * Delete the row given the row number.
	 * 
	 * @param rowNumber
	 */
	public void deleteRow(int rowNumber) {
		data.remove(rowNumber);
	}

	/*
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	@Override
	public int getColumnCount() {
		return columnNames.length - 1;
	}

	/*
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	@Override
	public int getRowCount() {
		return data.size();
	}

	/*
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return data.get(rowIndex).get(columnIndex + 1);
	}
}
