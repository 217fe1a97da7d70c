/*
 * Concrete table drag handler; all of its behaviour comes from AbstractTableTransferHandler.
 */
package gallerel.ui.transfer;

public class TableTransferHandler extends AbstractTableTransferHandler {

	private static final long serialVersionUID = -7425600375687537431L;

}
