/*
 * Carries one SurveyTreeNode through a Swing drag or paste under the single flavor ELEMENT_FLAVOR.
 * Handlers read the node back with getTransferData or getElement, and any other flavor raises
 * UnsupportedFlavorException.
 */
package gallerel.ui.transfer;

import gallerel.ui.tree.SurveyTreeNode;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Arrays;

public class TransferableElement implements Transferable {

	/**
	 * The JVM-local MIME type passes the node object itself, so the receiver gets the instance the
	 * source holds.
	 */
	public static final DataFlavor ELEMENT_FLAVOR = new DataFlavor(
			DataFlavor.javaJVMLocalObjectMimeType, "Element");

	private SurveyTreeNode node;

	private DataFlavor[] flavors = { ELEMENT_FLAVOR };

	private boolean onInternalMove;

	public TransferableElement(SurveyTreeNode node) {

		this.node = node;

	}

	public SurveyTreeNode getElement() {

		return node;

	}

	public Object getTransferData(DataFlavor flavor)
			throws UnsupportedFlavorException, IOException {
		// Compared by identity, so only the ELEMENT_FLAVOR constant itself matches.
		if (flavor == ELEMENT_FLAVOR) {
			return node;
		}
		throw new UnsupportedFlavorException(flavor);
	}

	public DataFlavor[] getTransferDataFlavors() {
		return flavors;
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return Arrays.asList(flavors).contains(flavor);
	}

	public boolean isOnInternalMove() {
		return onInternalMove;
	}

}
