/*
 * A Swing tree node for a survey. Each node holds a Properties object that supplies its name, type
 * and UUID: GroupProperties for the GROUP type and ElementProperties otherwise. The node keeps its
 * own parent and children fields, and getChildAt, getChildCount, getIndex, getParent and remove
 * use them instead of the inherited ones. The onInternalMove flag tells drop handling whether the
 * node was dragged within the tree.
 */
package gallerel.ui.tree;

import gallerel.logic.enumerate.Enumeration;
import gallerel.logic.survey.ElementProperties;
import gallerel.logic.survey.GroupProperties;
import gallerel.logic.survey.Properties;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public class SurveyTreeNode extends DefaultMutableTreeNode {

	private static final long serialVersionUID = 4891865480659056193L;

	/**
	 * Set by add, insertChildAt and setParent; remove does not clear it.
	 */
	private SurveyTreeNode parent = null;
	private List<SurveyTreeNode> children = new ArrayList<SurveyTreeNode>();

	private Properties nodeProperties;

	private boolean onInternalMove = false;

	/**
	 * The properties type chosen here is what isGroupNode and getElementType read later.
	 */
	public SurveyTreeNode(String name, Enumeration.PropertyType propertyType) {

		if (propertyType.equals(Enumeration.PropertyType.GROUP)) {
			nodeProperties = new GroupProperties(propertyType);
		} else {
			nodeProperties = new ElementProperties(propertyType);
		}

		nodeProperties.setName(name);

	}

	/**
	 * Appends node and points its parent here, so both sides of the link agree.
	 */
	public void add(SurveyTreeNode node) {
		children.add(node);
		node.setParent(this);
	}

	public boolean isGroupNode() {
		if (nodeProperties.getPropertyType().compareTo(
				Enumeration.PropertyType.GROUP) == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Depth-first search that compares UUIDs by their string form. It returns this node, the first
	 * match among descendants in child order, or null.
	 */
	public SurveyTreeNode getNodeFromUUID(UUID uuid) {

		SurveyTreeNode retNode = null;

		if (nodeProperties.getUuid().toString().equals(uuid.toString())) {

			return this;

		}

		for (SurveyTreeNode node : children) {

			retNode = node.getNodeFromUUID(uuid);

			if (retNode != null) {

				// stop searching
				break;

			}

		}

		return retNode;

	}

	@Override
	public String toString() {
		return getName();
	}

	@Override
	public TreeNode getChildAt(int childIndex) {
		return children.get(childIndex);
	}

	@Override
	public int getChildCount() {
		return children.size();
	}

	@Override
	public int getIndex(TreeNode node) {
		return children.indexOf(node);
	}

	@Override
	public SurveyTreeNode getParent() {
		return parent;
	}

	@Override
	public void remove(MutableTreeNode aChild) {
		// Removes the child only from the list; the child's parent field still points here.
		children.remove(aChild);
	}

	/**
	 * childIndex may equal the child count to append; beyond that, List.add throws
	 * IndexOutOfBoundsException.
	 */
	public void insertChildAt(SurveyTreeNode child, int childIndex) {
		child.setParent(this);
		children.add(childIndex, child);
	}

	/**
	 * Returns the live list, so changes made through it alter this node's children.
	 */
	public List<SurveyTreeNode> getChildren() {
		return children;
	}

	public String getName() {
		return nodeProperties.getName();
	}

	/**
	 * Replaces the list without updating the new children's parent fields.
	 */
	public void setChildren(List<SurveyTreeNode> children) {
		this.children = children;
	}

	public void setName(String name) {
		nodeProperties.setName(name);
	}

	public void setParent(SurveyTreeNode parent) {
		this.parent = parent;
	}

	public UUID getUuid() {
		return nodeProperties.getUuid();
	}

	public Enumeration.PropertyType getElementType() {
		return nodeProperties.getPropertyType();
	}

	public Properties getProperties() {

		return nodeProperties;

	}

	public boolean isOnInternalMove() {
		return onInternalMove;
	}

	public void setOnInternalMove(boolean onInternalMove) {
		this.onInternalMove = onInternalMove;
	}

}
