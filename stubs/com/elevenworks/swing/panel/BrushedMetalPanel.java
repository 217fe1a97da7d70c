/*
 * Stand-in for elevenworks' BrushedMetal panel skin: a plain JPanel with a grey metal background.
 */
package com.elevenworks.swing.panel;

import java.awt.Color;

import javax.swing.JPanel;

public class BrushedMetalPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public BrushedMetalPanel() {
		setBackground(new Color(0xD4, 0xD6, 0xD9));
	}
}
