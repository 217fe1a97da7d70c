/*
 * Stand-in for elevenworks' BrushedMetal scroll pane skin: Swing's basic scroll pane look.
 */
package com.elevenworks.swing.panel;

import javax.swing.plaf.basic.BasicScrollPaneUI;

public class BrushedMetalScrollPaneUI extends BasicScrollPaneUI {
}
