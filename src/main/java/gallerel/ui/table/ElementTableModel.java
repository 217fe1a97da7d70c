package gallerel.ui.table;

import gallerel.logic.enumerate.Enumeration;
import gallerel.logic.xml.generated.survey.MethodType;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Each row holds a MethodType at index 0 that is not shown. columnNames covers only the visible
 * columns, so names are not offset but row values are.
 */
public class ElementTableModel extends AbstractTableModel {

	private static final long serialVersionUID = -5089729225198999566L;
	private String[] columnNames;
	private Vector<Vector<Object>> data;
	private Enumeration.PropertyType elementType;
	private TableContent content;

	/**
	 * Constructor.
	 * 
	 * @param content
	 *            Interface implementation for getting column names and table
	 *            content.
	 */
	public ElementTableModel(TableContent content, Enumeration.PropertyType elementType) {
		this.content = content;
		this.columnNames = this.content.getColumnNames();
		// addRow and deleteRow change the vector last obtained from content.
		this.data = this.content.getData();
		this.elementType = elementType;
	}

	/*
	 * @see javax.swing.table.TableModel#getColumnName(int)
	 */
	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	public Enumeration.PropertyType getElementType() {
		return elementType;
	}

	/**
	 * Add a new row at the end of the table.
	 * 
	 * @param row
	 *            Vector that includes data for all the columns of a row.
	 */
	public void addRow(Vector<Object> row) {

		data.add(row);
		fireTableDataChanged();
	}

	/**
	 * Delete a row given the row number.
	 * 
	 * @param rowNumber
	 */
	public void deleteRow(int rowNumber) {
		data.remove(rowNumber);
		fireTableDataChanged();
	}

	/**
	 * This method gets the updated UI data from the provided table content.
	 */
	public void getUpdatedData() {
		// Replaces the row vector with a fresh one from content and tells listeners that all rows
		// may have changed.
		data = content.getData();
		fireTableDataChanged();
	}

	/*
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	@Override
	public int getColumnCount() {
		return columnNames.length;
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
		// Skips the hidden MethodType at index 0, so view column 0 reads row index 1.
		return data.get(rowIndex).get(columnIndex + 1);
	}

	public MethodType getMethodAt(int rowIndex) {
		// Throws ClassCastException if index 0 of the row is not a MethodType.
		return (MethodType) data.get(rowIndex).get(0);
	}

}
