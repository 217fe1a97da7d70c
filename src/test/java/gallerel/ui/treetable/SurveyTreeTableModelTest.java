/*
 * Checks that a SurveyTreeTableModel over a SurveyTreeNode tree keeps a JXTreeTable's rows in step
 * as a group and its elements are added, one element is removed and the group is renamed. Each
 * change runs on the event thread through onEventThread and is followed by nodeStructureChanged or
 * reload. The view's row count, cell values and row paths are then read back. A listener records
 * the structure events that reload sends.
 */
package gallerel.ui.treetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.tree.SurveyTreeNode;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import org.jdesktop.swingx.JXTreeTable;
import org.junit.Test;

public class SurveyTreeTableModelTest {

	/**
	 * Runs a change on the event thread, then lets the view take the events it put off.
	 */
	private static void onEventThread(Runnable change) throws Exception {
		SwingUtilities.invokeAndWait(change);
		// invokeAndWait runs tasks in queue order, so this empty task returns only after any
		// events the first task queued have run.
		SwingUtilities.invokeAndWait(() -> {});
	}

	@Test
	public void groupsAndElementsShowInTheTreeTableAsTheyChange() throws Exception {
		SurveyTreeNode root = new SurveyTreeNode("Survey", Enumeration.PropertyType.GROUP);
		SurveyTreeTableModel model = new SurveyTreeTableModel(root);
		JXTreeTable view = new JXTreeTable(model);
		// The root is present but not counted, so a bare root gives zero rows.
		assertEquals(0, view.getRowCount());

		// As SurveyTreeTable.addGroup and addElement do it.
		SurveyTreeNode group = new SurveyTreeNode("Morning", Enumeration.PropertyType.GROUP);
		SurveyTreeNode question = new SurveyTreeNode("How do you feel?", Enumeration.PropertyType.QUESTION);
		SurveyTreeNode measurement = new SurveyTreeNode("Pulse", Enumeration.PropertyType.MEASUREMENT);
		onEventThread(() -> {
			root.add(group);
			model.nodeStructureChanged(root);
			group.insertChildAt(measurement, 0);
			// Both inserts go to index 0, so the question ends up first and the measurement
			// second, as rows 1 and 2 and index 1 confirm.
			group.insertChildAt(question, 0);
			model.nodeStructureChanged(group);
			view.expandPath(new TreePath(group.getPath()));
		});
		// Three rows: the group and, once it is expanded, its two children.
		assertEquals(3, view.getRowCount());
		assertEquals("Morning", view.getValueAt(0, SurveyTreeTableModel.GROUP_COLUMN));
		assertNull(view.getValueAt(0, SurveyTreeTableModel.INPUT_METHOD_COLUMN));
		assertSame(question, view.getPathForRow(1).getLastPathComponent());
		assertSame(measurement, view.getPathForRow(2).getLastPathComponent());
		assertEquals(1, model.getIndexOfChild(group, measurement));

		// As SurveyTreeTable.removeElement does it.
		onEventThread(() -> {
			group.remove(question);
			model.nodeStructureChanged(group);
			// Expanding again shows the group's remaining child whatever the structure change did
			// to its expanded state.
			view.expandPath(new TreePath(group.getPath()));
		});
		assertEquals(2, view.getRowCount());
		assertSame(measurement, view.getPathForRow(1).getLastPathComponent());

		// As ModifyGroupAction does it: reload tells the views the whole tree changed.
		final List<TreeModelEvent> events = new ArrayList<TreeModelEvent>();
		model.addTreeModelListener(new TreeModelListener() {
			public void treeStructureChanged(TreeModelEvent e) {
				events.add(e);
			}
			public void treeNodesChanged(TreeModelEvent e) {}
			public void treeNodesInserted(TreeModelEvent e) {}
			public void treeNodesRemoved(TreeModelEvent e) {}
		});
		onEventThread(() -> {
			group.setName("Evening");
			model.reload();
		});
		// Exactly one treeStructureChanged event, and its path ends at the root, so the whole tree
		// is reported as changed.
		assertEquals(1, events.size());
		assertSame(root, events.get(0).getTreePath().getLastPathComponent());
		assertEquals("Evening", view.getValueAt(0, SurveyTreeTableModel.GROUP_COLUMN));
	}
}
