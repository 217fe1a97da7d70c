/*
 * Lets a ColouredTable act as a drag source that offers a copy of its selected row.
 * createTransferable reads column 0 of the selected row through the TableSorter and takes the
 * element type from the underlying ElementTableModel. It then wraps a new SurveyTreeNode of that
 * name and type in a TransferableElement.
 */
package gallerel.ui.transfer;

import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.table.ColouredTable;
import gallerel.ui.table.ElementTableModel;
import gallerel.ui.table.TableSorter;
import gallerel.ui.tree.SurveyTreeNode;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class AbstractTableTransferHandler extends TransferHandler {

	private static final long serialVersionUID = -608922898323547643L;

	@Override
	protected Transferable createTransferable(JComponent c) {

		// cast to table
		ColouredTable src = (ColouredTable) c;
		// get source row
		int srcRow = src.getSelectedRow();
		// get table sorter model
		TableSorter sorter = (TableSorter) src.getDataModel();
		// create tree node from selected element
		String valueAt = (String) sorter.getValueAt(srcRow, 0);
		ElementTableModel elementTableModel = (ElementTableModel) sorter
				.getTableModel();
		Enumeration.PropertyType elementType = elementTableModel.getElementType();

		SurveyTreeNode node = new SurveyTreeNode(valueAt, elementType);

		// Marked as not an internal move, so the tree table's importNode treats the drop as a new
		// element from the table.
		node.setOnInternalMove(false);

		return new TransferableElement(node);
	}

	@Override
	public int getSourceActions(JComponent c) {
		// Copy only: the table keeps its row because the node is newly built.
		return TransferHandler.COPY;
	}

}
