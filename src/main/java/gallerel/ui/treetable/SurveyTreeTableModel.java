/*
 * Exposes a tree of SurveyTreeNode objects as a two-column, read-only SwingX tree-table model.
 * Children are read straight from the nodes through the TreeNode interface. Column 0 holds the
 * node's name and column 1 the label of an element's input method, which is looked up in the
 * application's input-method table, while groups show nothing there. Structure changes are fired
 * through modelSupport using the path from the root to the changed node.
 */
package gallerel.ui.treetable;

import gallerel.logic.enumerate.Enumeration;
import gallerel.logic.survey.ElementProperties;
import gallerel.logic.survey.Properties;
import gallerel.logic.xml.generated.survey.MethodType;
import gallerel.ui.Access;
import gallerel.ui.tree.SurveyTreeNode;

import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.jdesktop.swingx.treetable.AbstractTreeTableModel;

public class SurveyTreeTableModel extends AbstractTreeTableModel {
	public static final int GROUP_COLUMN = 0;
	public static final int INPUT_METHOD_COLUMN = 1;

	public SurveyTreeTableModel(SurveyTreeNode root) {
		super(root);
	}

	/**
	 * getChild, getChildCount and getIndexOfChild all cast their arguments to TreeNode, so every
	 * node they receive has to implement it.
	 */
	@Override
	public Object getChild(Object parent, int index) {
		return ((TreeNode) parent).getChildAt(index);
	}

	@Override
	public int getChildCount(Object parent) {
		return ((TreeNode) parent).getChildCount();
	}

	@Override
	public int getIndexOfChild(Object parent, Object child) {
		return ((TreeNode) parent).getIndex((TreeNode) child);
	}

	/**
	 * Tells the views that the subtree under node changed in any way; they collapse it.
	 */
	public void nodeStructureChanged(TreeNode node) {
		// getPath returns the nodes from the root down to node, which gives the event a full
		// TreePath; the cast requires a DefaultMutableTreeNode.
		modelSupport.fireTreeStructureChanged(new TreePath(((DefaultMutableTreeNode) node).getPath()));
	}

	/**
	 * Tells the views that the whole tree changed.
	 */
	public void reload() {
		nodeStructureChanged((TreeNode) root);
	}

	@Override
    public int getColumnCount() {
        return 2;
    }
	
    @Override
    public String getColumnName(int column) {
    	switch (column) {
		case GROUP_COLUMN: return "Group";
		case INPUT_METHOD_COLUMN: return "Input Method";
		default: return "Unknown column";
		}
   }

    @Override
    public boolean isCellEditable(Object node, int column) {
    	// No cell can be edited, so the tree changes only through the node-level methods of the
    	// table.
    	return false;
    }
	
    @Override
    public Object getValueAt(Object node, int column) {
    	SurveyTreeNode stn = (SurveyTreeNode)node;    	
    	switch (column) {
    	case GROUP_COLUMN:
    		return stn.getName();

    	case INPUT_METHOD_COLUMN: {
    		Properties pp = stn.getProperties();
    		
    		// compareTo returning 0 on an enum means the same constant, so every group node gets
    		// an empty input-method cell.
    		if (pp.getPropertyType().compareTo(Enumeration.PropertyType.GROUP) == 0) {
    			return null;
    		} else {
    			MethodType inputMethodType = ((ElementProperties) pp).getInputMethodInfo().getInputMethod();
    			// Each row of the input-method table holds a MethodType at index 0 and its display
    			// label at index 1, and the first row whose type equals the element's method wins;
    			// if the element uses SLIDER and some row is [SLIDER, label], that label is
    			// returned.
    			Vector<Vector<Object>> inputMethods = Access.getInstance().getApplogic().getInputMethods();
    			
    			for (int i = 0 ; i < inputMethods.size() ; i++) {
    				MethodType methodType = (MethodType) inputMethods.get(i).get(0);
    				if (methodType.equals(inputMethodType))
    					return inputMethods.get(i).get(1);
    			}
  		
    			// When no row matches the element's method type, the cell shows "Automatic".
    			return "Automatic";
    		}
    	}
    	default: return "Unknown column";
    	}
    }    
}
