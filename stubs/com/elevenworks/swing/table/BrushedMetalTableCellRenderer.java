/*
 * Stand-in for elevenworks' BrushedMetal table cell skin: Swing's default cell renderer.
 */
package com.elevenworks.swing.table;

import javax.swing.table.DefaultTableCellRenderer;

public class BrushedMetalTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;
}
