/*
 * Shows a survey's groups and elements as a drag-enabled tree table with a popup mouse listener
 * and a random UUID fixed per instance. populateTree has to run first, because it sets the root
 * and model, the renderers, the first column's width and the transfer handler that the other
 * methods depend on. addGroup, addElement and removeElement change the node tree directly and then
 * call maintainExpandedRows. That method fires a structure change from the edited parent and
 * re-expands every path that was open before, so an edit does not fold up the user's view.
 */
package gallerel.ui.treetable;

import com.elevenworks.swing.table.BrushedMetalTableCellRenderer;
import com.elevenworks.swing.table.BrushedMetalTableHeaderRenderer;
import com.elevenworks.swing.treetable.BrushedMetalTreeCellRenderer;
import com.elevenworks.swing.treetable.BrushedMetalTreeTable;

import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.listener.TreeTablePopupListener;
import gallerel.ui.transfer.TreeTableTransferHandler;
import gallerel.ui.tree.SurveyTreeNode;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.swing.table.TableColumn;
import javax.swing.tree.TreePath;

public class SurveyTreeTable extends BrushedMetalTreeTable {
	private static final long serialVersionUID = -7735904099431055643L;
	private SurveyTreeNode root;	
	private SurveyTreeTableModel treeTableModel;

	/**
	 * Random identifier created in the constructor and only exposed through getUuid; nothing in
	 * this class compares or changes it.
	 */
	private UUID uuid;

	public SurveyTreeTable() {
	    setDragEnabled(true);
		addMouseListener(new TreeTablePopupListener());
		uuid = UUID.randomUUID();		
	}
	

	/**
	 * root and treeTableModel stay null until this runs, so addGroup, addElement and removeElement
	 * fail if called before it.
	 */
	public void populateTree(SurveyTreeNode root, int widthFirstColumn) {	
		this.root = root;
		treeTableModel = new SurveyTreeTableModel(this.root);
		setTreeTableModel(treeTableModel);
		// A structure change from the root would otherwise rebuild the columns set up below.
		setAutoCreateColumnsFromModel(false);
			
		setTreeCellRenderer(new BrushedMetalTreeCellRenderer());
		BrushedMetalTableCellRenderer cellRenderer = new BrushedMetalTableCellRenderer();

		// Column 0 is the tree column and keeps the tree cell renderer set above; every column
		// gets a header renderer, and only columns 1 onward share the one table cell renderer.
		for (int i = 0 ; i < getColumnCount() ; i++) {
			TableColumn column = getColumnModel().getColumn(i);
			column.setHeaderRenderer(new BrushedMetalTableHeaderRenderer());
			
			if (i>0)
				column.setCellRenderer(cellRenderer);

			if (i==0) 
				column.setPreferredWidth(widthFirstColumn);
		}

		setTransferHandler(new TreeTableTransferHandler());
		// Fires a structure change from the root so the view redraws the tree exactly as it was
		// passed in.
		treeTableModel.nodeStructureChanged(root);
	}
	
	
	/**
	 * New groups are always appended as the root's last child, and the root is the node whose
	 * subtree is refreshed.
	 */
	public SurveyTreeNode addGroup(String groupName) {
		SurveyTreeNode group = new SurveyTreeNode(groupName, Enumeration.PropertyType.GROUP);		
		root.add(group);
		maintainExpandedRows(root);

		return group;
	}

	public void addElement(SurveyTreeNode parent, SurveyTreeNode child, int index) {
		parent.insertChildAt(child, index);		
		maintainExpandedRows(parent);
		
		// A child that brings its own children is expanded so they show; a leaf instead expands
		// its parent, so inserting a question at index 0 under a group opens that group.
		TreePath tp = null;
		if (child.getChildCount() > 0)
			tp = new TreePath(child.getPath());
		else 
			tp = new TreePath(parent.getPath());
		
		expandPath(tp);
	}

	
	/**
	 * Expanded rows are kept as paths rather than row numbers, because row numbers shift after the
	 * event; each recorded path is re-expanded once the structure change has run.
	 */
	private void maintainExpandedRows(SurveyTreeNode parent) {
		List<TreePath> tpList = new ArrayList<TreePath>();
		for (int i = 0 ; i < getRowCount() ; i++) {
			if (isExpanded(i)) {
				tpList.add(getPathForRow(i));
			}
		}
				
		treeTableModel.nodeStructureChanged(parent);
		for (TreePath tp : tpList) 
			expandPath(tp);
	}

	
	public void removeElement(SurveyTreeNode parent, SurveyTreeNode child) {
		parent.remove(child);
		// The view's rows are those from before the removal until the structure change is fired.
		maintainExpandedRows(parent);
	}

	public SurveyTreeNode getRoot() {
		return root;
	}
	
	@Override
	public SurveyTreeTableModel getTreeTableModel() {
		return treeTableModel;
	}


	public UUID getUuid() {
		return uuid;
	}


	
}
