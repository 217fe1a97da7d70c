/*
 * Inserts dropped nodes into a SurveyTreeTable. A node moved within the tree is re-added at the
 * computed index. A measurement element from a table gets the AUTOMATIC input method and is added
 * at once. Any other table element is stored with its index and an ElementPropertiesDialog is
 * opened to collect its properties.
 */
package gallerel.ui.transfer;

import gallerel.logic.enumerate.Enumeration;
import gallerel.logic.survey.ElementProperties;
import gallerel.logic.xml.generated.survey.MethodType;
import gallerel.ui.dialog.ElementPropertiesDialog;
import gallerel.ui.tree.SurveyTreeNode;
import gallerel.ui.treetable.SurveyTreeTable;

import java.util.UUID;

public class TreeTableTransferHandler extends AbstractTreeTableTransferHandler {

	private static final long serialVersionUID = -8893401015360933400L;

	private SurveyTreeNode newElement;
	private int childIndex;

	/**
	 * A random UUID, fixed for each handler instance and returned by getId.
	 */
	private UUID id = UUID.randomUUID();

	@Override
	protected void importNode(SurveyTreeTable c, int newChildIndex,
			SurveyTreeNode element, boolean onInternalMove) {

		if (onInternalMove) {

			// add element to tree
			c.addElement(element.getParent(), element, newChildIndex);

		} else {

			// from table

			if (element.getElementType().compareTo(
					Enumeration.PropertyType.MEASUREMENT) == 0) {

				// automatically set measurement input methods
				ElementProperties props = (ElementProperties) element
						.getProperties();
				props.getInputMethodInfo().setInputMethod(
						MethodType.AUTOMATIC);

				// add element to tree
				c.addElement(element.getParent(), element, newChildIndex);

			} else {

				// get properties from element dialog

				this.newElement = element;
				// These fields outlive importNode and are read through getNewElement and
				// getChildIndex; each such drop overwrites them.
				this.childIndex = newChildIndex;

				ElementPropertiesDialog dialog = new ElementPropertiesDialog(
						newElement.getElementType(), element);
				dialog.showAddElementDialog();

			}

		}

	}

	public SurveyTreeNode getNewElement() {
		return newElement;
	}

	public int getChildIndex() {
		return childIndex;
	}

	public UUID getId() {
		return id;
	}

}
