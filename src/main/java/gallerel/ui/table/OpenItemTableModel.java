package gallerel.ui.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Model of the items an OpenItemDialog offers. Each row holds the item's id at index 0, which is
 * not shown: view column c reads row index c + 1, and column -1 gives the id.
 */
public class OpenItemTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 2271913006474427839L;
	private String[] columnNames;
	private Vector<Vector<Object>> data;

	public OpenItemTableModel(TableContent content) {
		this.columnNames = content.getColumnNames();
		this.data = content.getData();
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public int getRowCount() {
		return data.size();
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		return data.get(rowIndex).get(columnIndex + 1);
	}
}
