package gallerel.ui.dialog;

import com.elevenworks.swing.panel.BrushedMetalScrollPaneUI;

import gallerel.logic.enumerate.Enumeration;
import gallerel.logic.survey.ElementProperties;
import gallerel.logic.survey.Properties;
import gallerel.logic.xml.generated.survey.MethodType;
import gallerel.ui.Access;
import gallerel.ui.UIFont;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.localization.Language;
import gallerel.ui.table.DependencyTableModel;
import gallerel.ui.tree.SurveyTreeNode;
import gallerel.ui.treetable.SurveyTreeTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class DependencyElementsDialog extends JDialog {

	private static final long serialVersionUID = 3743113041448567861L;

	/**
	 * A single shared instance is created lazily. The layout, language and components are fixed
	 * when it is first created.
	 */
	private static DependencyElementsDialog instance;

	private SurveyTreeTable treeTable;

	private Language language;

	private Access access = Access.getInstance();

	/**
	 * Private so that getInstance is the only way to obtain the dialog.
	 */
	private DependencyElementsDialog() {
		super(Access.getInstance().getMainWindow().getMainFrame(), true);
		// Setting layout
		setLayout(new BorderLayout());
		// Setting language
		language = Access.getInstance().getMainWindow().getLanguage();
		
		initDialog();
	}

	/**
	 * Returns instance of DependencyElementsDialog
	 * 
	 * @return instance
	 */
	public static DependencyElementsDialog getInstance() {
		// The first call builds the dialog, so the main window must exist by then.
		if (instance == null)
			instance = new DependencyElementsDialog();
		return instance;
	}

	/**
	 * Initializes UI elements of dialog
	 */
	private void initDialog() {

		// Setting dialog title
		setTitle(language.dependencyElementsTitle);
		
		// Creating label
		JLabel dependencyInfoLabel = new JLabel(language.dependencyElementsInfo);
		
		// Setting font
		dependencyInfoLabel.setFont(UIFont.getHeaderFont());

		// Adding label to header
		add(dependencyInfoLabel, BorderLayout.NORTH);
		
		// Creating dependency tree table
		treeTable = new SurveyTreeTable();
		
		// Creating scroll panel for tree table
		JScrollPane treeScrollPanel = new JScrollPane(treeTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		// Setting scroll pane UI
		treeScrollPanel.setUI(new BrushedMetalScrollPaneUI());

		// Setting border
		treeScrollPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 10, 0));
		
		// Setting out-the-frame background
		treeScrollPanel.setBackground(getBackground());
		
		// Adding tree table
		add(treeScrollPanel, BorderLayout.CENTER);
		
		// Creating panel
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		
		// Adding button panel
		add(buttonPanel, BorderLayout.SOUTH);

		// Creating ok button
		JButton okButton = new JButton(language.okButtonText);

		// Setting action listener
		okButton.addActionListener(ActionContainer.dependencyElementSelectedAction);

		// Adding button
		buttonPanel.add(okButton);

		// Setting size
		setSize(new Dimension(400, 250));

		// Setting location
		setLocationRelativeTo(null);

	}

	/**
	 * Shows dependency elements dialog
	 */
	public void showDialog() {
		
		// Creating new root
		SurveyTreeNode root = new SurveyTreeNode("root", Enumeration.PropertyType.ROOT);
		
		// Getting groups of current survey
		List<SurveyTreeNode> elements = access.getCurrentSurvey()
				.getCurrentSurveyTreeTable().getRoot().getChildren();
		
		// Getting dialog
		ElementPropertiesDialog elementsDialog = (ElementPropertiesDialog) Access
				.getInstance().getCurrentDialog();
		
		// Getting current element
		SurveyTreeNode currentElement = elementsDialog.getCurrentElement();
		
		// Getting table model of dependency table
		DependencyTableModel dependencyTableModel = (DependencyTableModel) elementsDialog
				.getDependencyPanel().getDependencyTable().getDataModel();

		// Creating list of dependencies
		List<UUID> dependencies = new ArrayList<UUID>();

		// The current dialog must be the ElementPropertiesDialog being edited. Column -1 of the
		// dependency model yields the row's UUID, which the cast relies on.
		for (int i = 0; i < dependencyTableModel.getRowCount(); i++) {
			dependencies.add((UUID) dependencyTableModel.getValueAt(i, -1));
		}

		// The tree is rebuilt on every call, with one new node per group of the current survey
		// holding only qualifying questions.
		for (SurveyTreeNode element : elements) {
			// Creating group node
			SurveyTreeNode groupNode = new SurveyTreeNode(element.getName(),
					element.getElementType());
			// A question qualifies if it is not the element being edited, is not already a
			// dependency, and uses an automatic, yes/no/don't-know or multiple-choice input
			// method.
			for (SurveyTreeNode child : element.getChildren()) {
				// Getting input method of label to censor or insert;
				// dependent questions must have an automatic
				// ("default value", i.e. always filled) or determined by user
				// input methods
				Properties properties = child.getProperties();
				
				// Checking if child is a question
				if (properties.getPropertyType().compareTo(Enumeration.PropertyType.GROUP) != 0) {
					// Any child that is not a group is treated as an element, so its properties
					// must be ElementProperties.
					ElementProperties elementProperties = (ElementProperties) properties;
					
					// Getting input method
					MethodType inputMethodOfLabel = elementProperties
							.getInputMethodInfo().getInputMethod();
					
					// Getting id
					UUID id = elementProperties.getUuid();
					
					// Checking if dependency should be omitted or added
					if (id.compareTo(((ElementProperties) currentElement
							.getProperties()).getUuid()) != 0
							&& !isAlreadyDependency(id, dependencies)
							&& (inputMethodOfLabel.equals(MethodType.AUTOMATIC)
									|| inputMethodOfLabel
											.equals(MethodType.YES_NO_DONT_KNOW) || inputMethodOfLabel
										.equals(MethodType.MULTIPLE_CHOICE))) {
						
						// Adding child to group node; its parent stays the survey's own group
						groupNode.getChildren().add(child);
					}
				}
			}
			// Groups with no qualifying question are left out. If none remain, a message is shown
			// instead of the dialog.
			if (groupNode.getChildCount() > 0) {
				// Adding group node to root
				root.add(groupNode);
			}
		}
		
		// Checking if there are any nodes to be added
		if (root.getChildCount() > 0) {
			// Populating tree with nodes
			treeTable.populateTree(root, 250);

			// Displaying dialog
			setVisible(true);
		} else {
			// Notifying user is there are no elements available for
			// dependency
			JOptionPane.showMessageDialog(null, language.dependencyElementsNoElementsText,
					language.dependencyElementsNoElementsTitle,
					JOptionPane.INFORMATION_MESSAGE, null);
		}
	}

	/**
	 * Checks if question already exists in dependency list
	 * 
	 * @param id
	 *            unique identifier
	 * @param dependencies
	 *            dependency list
	 * @return true if dependency already exists, false otherwise
	 */
	private boolean isAlreadyDependency(UUID id, List<UUID> dependencies) {
		// Returns false for an empty list. A compareTo result of 0 means the UUIDs are equal.
		for (UUID dependencyId : dependencies) {
			if (dependencyId.compareTo(id) == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns tree table of dependency elements
	 * 
	 * @return treeTable
	 */
	public SurveyTreeTable getTreeTable() {
		return treeTable;
	}
}
