package gallerel.ui.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Sorting decorator over a table model. Rows are read in sorted order: view row r reads the model
 * row that sorts to place r. Column -1 is passed on to the model unchanged, so it gives the hidden
 * id of that model row. A click on a header column sorts by it ascending, a second click
 * descending, a third restores the model's order.
 */
public class TableSorter extends AbstractTableModel {

	private static final long serialVersionUID = 6102534371812389207L;

	public static final int DESCENDING = -1;
	public static final int NOT_SORTED = 0;
	public static final int ASCENDING = 1;

	private TableModel tableModel;
	private int sortingColumn = 0;
	private int sortingStatus = NOT_SORTED;

	/**
	 * Model row of each view row; null until the next read after a change.
	 */
	private Integer[] viewToModel;

	public TableSorter(TableModel tableModel) {
		this.tableModel = tableModel;
		// Any change of the model can move rows, so the whole order is worked out again.
		tableModel.addTableModelListener(new TableModelListener() {
			public void tableChanged(TableModelEvent e) {
				viewToModel = null;
				if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
					fireTableStructureChanged();
				} else {
					fireTableDataChanged();
				}
			}
		});
	}

	public TableModel getTableModel() {
		return tableModel;
	}

	/**
	 * A click on a column of the header cycles that column through ascending, descending and not
	 * sorted; a click on another column sorts by it ascending.
	 */
	public void setTableHeader(final JTableHeader tableHeader) {
		tableHeader.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int viewColumn = tableHeader.columnAtPoint(e.getPoint());
				if (viewColumn < 0) {
					return;
				}
				int column = tableHeader.getColumnModel().getColumn(viewColumn).getModelIndex();
				int status = column == sortingColumn ? sortingStatus : NOT_SORTED;
				setSortingStatus(column, status == ASCENDING ? DESCENDING
						: status == DESCENDING ? NOT_SORTED : ASCENDING);
			}
		});
	}

	/**
	 * @param status ASCENDING, DESCENDING or NOT_SORTED
	 */
	public void setSortingStatus(int column, int status) {
		sortingColumn = column;
		sortingStatus = status;
		viewToModel = null;
		fireTableDataChanged();
	}

	private int modelIndex(int viewRow) {
		if (viewToModel == null) {
			Integer[] rows = new Integer[tableModel.getRowCount()];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = i;
			}
			if (sortingStatus != NOT_SORTED) {
				// A stable sort, so equal values keep the model's order.
				Arrays.sort(rows, new Comparator<Integer>() {
					public int compare(Integer row1, Integer row2) {
						return sortingStatus * compareValues(tableModel.getValueAt(row1, sortingColumn),
								tableModel.getValueAt(row2, sortingColumn));
					}
				});
			}
			viewToModel = rows;
		}
		return viewToModel[viewRow];
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static int compareValues(Object o1, Object o2) {
		if (o1 == null || o2 == null) {
			return o1 == null ? (o2 == null ? 0 : -1) : 1;
		}
		if (o1 instanceof String && o2 instanceof String) {
			return ((String) o1).compareToIgnoreCase((String) o2);
		}
		if (o1 instanceof Comparable && o1.getClass().equals(o2.getClass())) {
			return ((Comparable) o1).compareTo(o2);
		}
		return o1.toString().compareTo(o2.toString());
	}

	public int getRowCount() {
		return tableModel.getRowCount();
	}

	public int getColumnCount() {
		return tableModel.getColumnCount();
	}

	@Override
	public String getColumnName(int column) {
		return tableModel.getColumnName(column);
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return tableModel.getColumnClass(column);
	}

	public Object getValueAt(int row, int column) {
		return tableModel.getValueAt(modelIndex(row), column);
	}
}
