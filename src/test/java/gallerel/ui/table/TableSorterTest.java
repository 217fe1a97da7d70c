/*
 * Checks TableSorter over an ElementTableModel. It covers sorting by the single name column, a row
 * added to the model taking its sorted place, and header clicks cycling the order, with rows read
 * back by id through column -1 of the sorter.
 */
package gallerel.ui.table;

import static org.junit.Assert.assertEquals;

import gallerel.logic.enumerate.Enumeration;

import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import org.junit.Test;

public class TableSorterTest {

	/**
	 * A model row of id then name; ids are boxed as Long so they compare equal to the long values
	 * that assertIds passes.
	 */
	private static Vector<Object> row(long id, String name) {
		return new Vector<Object>(Arrays.<Object>asList(id, name));
	}

	private static void assertIds(TableSorter sorter, long... ids) {
		assertEquals(ids.length, sorter.getRowCount());
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[i], sorter.getValueAt(i, -1));
		}
	}

	private static void clickHeader(JTableHeader header) {
		// A single click at (5, 5) lands on the header's only column.
		header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0L, 0, 5, 5, 1, false));
	}

	@Test
	public void headerClicksSortAndViewRowsReadTheirModelRowsId() {
		final Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
		rows.add(row(3L, "b"));
		rows.add(row(1L, "C"));
		rows.add(row(2L, "a"));
		ElementTableModel model = new ElementTableModel(new TableContent() {
			public String[] getColumnNames() {
				return new String[] {"Question"};
			}
			public Vector<Vector<Object>> getData() {
				return rows;
			}
		}, Enumeration.PropertyType.QUESTION);

		// As ElementPanel sets it up: sorted by the name column, ascending.
		TableSorter sorter = new TableSorter(model);
		JTable table = new JTable(sorter);
		sorter.setTableHeader(table.getTableHeader());
		sorter.setSortingStatus(0, TableSorter.ASCENDING);
		assertEquals("a", table.getValueAt(0, 0));
		// The order is case-insensitive: a, b, C gives ids 2, 3, 1, whereas a plain string order
		// would put C first.
		assertIds(sorter, 2L, 3L, 1L);

		// A row added to the model takes its sorted place.
		model.addRow(row(4L, "B2"));
		assertIds(sorter, 2L, 3L, 4L, 1L);

		// Header clicks: descending, then the model's own order.
		clickHeader(table.getTableHeader());
		// Descending gives C, B2, b, a, that is ids 1, 4, 3, 2; the next click restores the model
		// order 3, 1, 2, 4.
		assertIds(sorter, 1L, 4L, 3L, 2L);
		clickHeader(table.getTableHeader());
		assertIds(sorter, 3L, 1L, 2L, 4L);
		assertEquals(model, sorter.getTableModel());
	}
}
