package gallerel.ui.table;

/**
 * Model of the items an OpenItemDialog offers. As in ElementTableModel, each row holds the item's
 * id at index 0, which is not shown: column -1 gives the id. The items have no element type.
 */
public class OpenItemTableModel extends ElementTableModel {

	private static final long serialVersionUID = 2271913006474427839L;

	public OpenItemTableModel(TableContent content) {
		super(content, null);
	}
}
