/*
 * Stand-in for elevenworks' BrushedMetal table header skin: draws the header cell the way the
 * table's own header renderer does.
 */
package com.elevenworks.swing.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class BrushedMetalTableHeaderRenderer implements TableCellRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		return table.getTableHeader().getDefaultRenderer()
				.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}
}
