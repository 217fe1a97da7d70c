/*
 * Moves SurveyTreeNodes within a SurveyTreeTable by drag and drop, and accepts nodes from other
 * sources carrying ELEMENT_FLAVOR. createTransferable takes the selected node out of the tree when
 * the drag starts and keeps its index in srcIndex. importData works out a parent and a child index
 * from the drop point and hands the node to the subclass's importNode. exportDone puts the node
 * back if the drag ended with NONE. srcIndex is shared between createTransferable and exportDone,
 * so one drag must finish before the next starts.
 */
package gallerel.ui.transfer;

import gallerel.ui.Access;
import gallerel.ui.tree.SurveyTreeNode;
import gallerel.ui.treetable.SurveyTreeTable;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

public abstract class AbstractTreeTableTransferHandler extends TransferHandler {

	// The dragged node's index in its parent, for putting it back when it is not dropped.
	private int srcIndex;

	/**
	 * The element's parent has already been set to the chosen parent, and onInternalMove separates
	 * a move inside the tree from a node built by a table.
	 */
	protected abstract void importNode(SurveyTreeTable c,
			int newChildIndex, SurveyTreeNode element, boolean onInternalMove);

	@Override
	public int getSourceActions(JComponent c) {
		return TransferHandler.MOVE;
	}

	@Override
	protected Transferable createTransferable(JComponent c) {

		// cast to tree table
		SurveyTreeTable src = (SurveyTreeTable) c;
		// get source row
		int srcRow = src.getSelectedRow();
		// get path from source row
		TreePath path = src.getPathForRow(srcRow);
		Object[] elements = path.getPath();
		SurveyTreeNode element = (SurveyTreeNode) elements[elements.length - 1];

		// remove element from tree
		srcIndex = element.getParent().getIndex(element);
		// The node is absent for the whole drag, so the drop index is computed among its siblings
		// without it.
		src.removeElement(element.getParent(), element);

		// mark as a move inside the tree table
		element.setOnInternalMove(true);

		return new TransferableElement(element);
	}

	/**
	 * A drag dropped outside the tree table, refused or cancelled ends with NONE: the node taken
	 * out by createTransferable goes back to its place.
	 */
	@Override
	protected void exportDone(JComponent source, Transferable data, int action) {
		if (action == NONE && data != null) {
			SurveyTreeNode element = ((TransferableElement) data).getElement();
			((SurveyTreeTable) source).addElement(element.getParent(), element, srcIndex);
		}
	}

	@Override
	public boolean importData(JComponent c, Transferable t) {
		// canImport checks only the flavor; the drop position is checked below.
		if (canImport(c, t.getTransferDataFlavors())) {
			try {

				SurveyTreeNode element = (SurveyTreeNode) t
						.getTransferData(TransferableElement.ELEMENT_FLAVOR);

				SurveyTreeTable target = (SurveyTreeTable) c;

				DropLocation dropLoc = target.getDropLocation();

				// A paste (Ctrl+V) has no drop location and goes where a drop on empty space does.
				Point dropPoint = dropLoc == null ? new Point(-1, -1) : dropLoc.getDropPoint();

				// A null dest is handled as a drop on empty space.
				TreePath dest = target.getPathForLocation(dropPoint.x,
						dropPoint.y);

				SurveyTreeNode parent;
				int newChildIndex;

				if (dest != null) {

					Object[] destElements = dest.getPath();
					SurveyTreeNode destElement = (SurveyTreeNode) destElements[destElements.length - 1];

					// On a group, a dragged group goes right after it under the root, and an
					// element becomes that group's first child.
					if (destElement.isGroupNode()) {

						if (element.isGroupNode()) {

							parent = target.getRoot();
							newChildIndex = getChildIndex(parent, destElement);

						} else {

							parent = destElement;
							newChildIndex = 0;

						}

					} else {

						// On an element, the dragged node goes right after it in the same group.
						parent = destElement.getParent();
						newChildIndex = getChildIndex(parent, destElement);

					}

				} else {

					// On empty space, a group is appended to the root and an element is appended
					// to the last group. For example, with three groups it goes to the end of the
					// group at index 2.
					if (element.isGroupNode()) {

						parent = target.getRoot();
						newChildIndex = target.getRoot().getChildCount();

					} else {

						if (target.getRoot().getChildCount() > 0) {

							parent = (SurveyTreeNode) target.getRoot()
									.getChildAt(
											target.getRoot().getChildCount() - 1);
							newChildIndex = parent.getChildCount();

						} else {

							// show an error message and return...
							JOptionPane
									.showMessageDialog(
											Access.getInstance()
													.getMainWindow()
													.getMainFrame(),
											"A group must exist "
													+ "before trying to add an element.",
											"Error adding element to survey",
											JOptionPane.ERROR_MESSAGE);

							// With no groups, an element has nowhere to go, so false reports that
							// the import failed.
							return false;

						}

					}

				}

				// The parent is set first so that importNode can pass element.getParent() on to
				// addElement.
				element.setParent(parent);
				importNode(target, newChildIndex, element,
						element.isOnInternalMove());

			} catch (UnsupportedFlavorException ufe) {
				return false;
			} catch (IOException ioe) {
				return false;
			} catch (Exception e) {
				// Any other exception is printed and reported as a failed import.
				e.printStackTrace();
				return false;
			}
		} else {
			return false;
		}

		return true;
	}

	@Override
	public boolean canImport(JComponent c, DataFlavor[] flavors) {
		for (int i = 0; i < flavors.length; i++) {
			if (TransferableElement.ELEMENT_FLAVOR.equals(flavors[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the index just after child among parent's children, so the node lands directly after
	 * the drop target. For example, a child at index 2 gives 3. If child is not found, it returns
	 * 0, which places the node first.
	 */
	private int getChildIndex(SurveyTreeNode parent, SurveyTreeNode child) {

		List<SurveyTreeNode> children = parent.getChildren();

		for (int i = 0; i < children.size(); i++) {

			if (children.get(i).equals(child)) {

				return i + 1;

			}

		}

		return 0;

	}

}
