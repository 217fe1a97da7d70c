package gallerel.ui.listener;

import gallerel.logic.xml.generated.survey.MethodType;
import gallerel.ui.dialog.ExampleDialogFactory;
import gallerel.ui.table.ColouredTable;
import gallerel.ui.table.TableSorter;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This class listens for a mouse double click in the
 * input method table.
 * 
 *
 */
public class InputMethodExampleListener extends MouseAdapter {
    @Override
    public void mousePressed(MouseEvent event) {
    	//double clicking
		if (event.getClickCount() == 2) {
			// The listener must be attached only to a ColouredTable, or this cast throws.
			ColouredTable table = (ColouredTable) event.getSource();
			int index = table.getSelectedRow();
			// Column -1 is passed so the sorter hands back the row's MethodType object rather than
			// a cell value; anything else fails the cast.
			MethodType type = (MethodType) ((TableSorter) table.getModel()).getValueAt(index, -1);
			ExampleDialogFactory.getExampleDialog(type).showDialog();
		}
    }
}
