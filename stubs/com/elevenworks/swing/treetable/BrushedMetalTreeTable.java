/*
 * Stand-in for elevenworks' BrushedMetal tree table skin: a plain SwingX JXTreeTable.
 */
package com.elevenworks.swing.treetable;

import org.jdesktop.swingx.JXTreeTable;

public class BrushedMetalTreeTable extends JXTreeTable {

	private static final long serialVersionUID = 1L;
}
