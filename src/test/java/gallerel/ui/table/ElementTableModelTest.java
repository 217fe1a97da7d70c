package gallerel.ui.table;

import static org.junit.Assert.assertEquals;

import gallerel.logic.enumerate.Enumeration;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class ElementTableModelTest {

	@Test
	public void hiddenIdIsColumnMinusOneAndRowsAddAndDelete() {
		final Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
		rows.add(new Vector<Object>(Arrays.<Object>asList(7L, "How do you feel?")));
		ElementTableModel model = new ElementTableModel(new TableContent() {
			public String[] getColumnNames() {
				return new String[] {"Question"};
			}
			public Vector<Vector<Object>> getData() {
				return rows;
			}
		}, Enumeration.PropertyType.QUESTION);

		assertEquals(1, model.getColumnCount());
		assertEquals("How do you feel?", model.getValueAt(0, 0));
		assertEquals(7L, model.getValueAt(0, -1));
		model.addRow(new Vector<Object>(Arrays.<Object>asList(8L, "Where are you?")));
		model.deleteRow(0);
		assertEquals(8L, model.getValueAt(0, -1));
	}
}
