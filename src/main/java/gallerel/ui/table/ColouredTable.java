package gallerel.ui.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * A table over the model it is given, with every other row shaded.
 */
public class ColouredTable extends JTable {

	private static final long serialVersionUID = -3107455311924355420L;

	private static final Color EVEN_ROW_COLOUR = new Color(0xEE, 0xF2, 0xF7);

	public ColouredTable(TableModel model) {
		super(model);
	}

	/**
	 * @return the model the table shows, the same as getModel()
	 */
	public TableModel getDataModel() {
		return dataModel;
	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
		Component component = super.prepareRenderer(renderer, row, column);
		if (!isRowSelected(row)) {
			component.setBackground(row % 2 == 0 ? EVEN_ROW_COLOUR : getBackground());
		}
		return component;
	}
}
