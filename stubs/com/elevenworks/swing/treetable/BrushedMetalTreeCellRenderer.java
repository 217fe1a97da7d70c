/*
 * Stand-in for elevenworks' BrushedMetal tree cell skin: Swing's default tree cell renderer.
 */
package com.elevenworks.swing.treetable;

import javax.swing.tree.DefaultTreeCellRenderer;

public class BrushedMetalTreeCellRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = 1L;
}
