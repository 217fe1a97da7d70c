package gallerel.ui.panel;

import gallerel.logic.enumerate.Enumeration.DependencyPanelAction;
import gallerel.logic.survey.ElementProperties;
import gallerel.logic.survey.Properties;
import gallerel.logic.xml.generated.survey.MethodType;
import gallerel.ui.Access;
import gallerel.ui.UIFont;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.dialog.DependencyElementsDialog;
import gallerel.ui.listener.DependencyTableListener;
import gallerel.ui.localization.Language;
import gallerel.ui.table.ColouredTable;
import gallerel.ui.table.DependencyTableModel;
import gallerel.ui.tree.SurveyTreeNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * SelectDependencyPanel class represents the panel where the question element dependencies can be
 * created and edited.
 */
public class SelectDependencyPanel extends JPanel implements ActionListener {
	
	// Serialization version
	private static final long serialVersionUID = -8997921873325729664L;
	// Panels
	private JPanel currentElementPanel;
	private JPanel selectedDependeciesPanel;
	private JPanel centerPanel;
		
	
	// The language used in the GUI.
	private Language language;

	// The dependency elements dialog.
	private DependencyElementsDialog dependencyElementsDialog;
	
	// The dependency table model
	private DependencyTableModel dependencyTableModel;
	
	// The selected element
	private SurveyTreeNode selectedElement;
	
	// Components for a multiple choice type of element 
	private JComboBox answerCombo;
	
	// Components for an automatic type of element
	private JRadioButton lessThanButton;
	private JRadioButton largerThanButton;
	private JSpinner dependencySpinner;
	
	// The table containing dependencies.
	private ColouredTable dependencyTable;
	
	// The button used to add a dependency.
	private JButton addDependencyButton;
	
	private JLabel dependencyLabel;
	
	// True if the current panel is for an automatic question type, otherwise false.
	private boolean isAutomaticDependencyPanel = false;

	
	/**
	 * The language must be set before createPanel runs, because createInfoPanel reads its texts.
	 */
	public SelectDependencyPanel() {
		setLayout(new BorderLayout());
		language = Access.getInstance().getMainWindow().getLanguage();
		
		createPanel();
	}
	
	/**
	 * Initializes the panel with the dependencies using the given properties.
	 * 
	 * @param properties the properties
	 */
	public void setSelectedDependencies(ElementProperties properties) {
		// Rows are appended to whatever the table model already holds. A null dependency list adds
		// nothing and fires no table event.
		List<ElementProperties.Dependency> dependencies = properties.getDependencies();
		SurveyTreeNode root = Access.getInstance().getCurrentSurvey().getCurrentSurveyTreeTable().getRoot();
		
		if(dependencies != null) {
			for (ElementProperties.Dependency dependency: dependencies) {
				UUID uuid = dependency.getId();
				// Each stored dependency is looked up by its UUID in the tree of the current
				// survey.
				SurveyTreeNode dependencyElement = root.getNodeFromUUID(uuid);
				Properties dependencyElementProperties = dependencyElement.getProperties();
				
				// The row order must match dependencyTableCols: id (the UUID), Group (the parent
				// node's name), Element, Answer.
				Vector<Object> data = new Vector<Object>();
				data.add(uuid);
				data.add(dependencyElement.getParent().getName());
				data.add(dependencyElementProperties.getName());
				data.add(dependency.getAnswer());
				
				dependencyTableModel.addRow(data);
			}
			// The change is fired once, after all rows are added, rather than once per row.
			dependencyTableModel.fireTableDataChanged();
		}
	}
	
	/**
	 * Creates the panel.
	 */
	private void createPanel() {
		JPanel infoPanel = new JPanel(new GridLayout(1, 1));
		add(infoPanel, BorderLayout.NORTH);
		
		infoPanel.add(createInfoPanel());
		
		centerPanel = new JPanel(new BorderLayout());
		
		currentElementPanel = new JPanel();
		
		selectedDependeciesPanel = new JPanel(new BorderLayout());
		
		// Selected dependencies panel 
				
		String[] dependencyTableCols = {"id", "Group", "Element", "Answer"};
		dependencyTableModel = new DependencyTableModel(dependencyTableCols);
		
		dependencyTable = new ColouredTable(dependencyTableModel);
		dependencyTable.addMouseListener(new DependencyTableListener());
		
		JScrollPane dependencyScrollPane = new JScrollPane(dependencyTable);
		dependencyScrollPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		
		selectedDependeciesPanel.add(dependencyScrollPane, BorderLayout.CENTER);
		
		centerPanel.add(currentElementPanel, BorderLayout.NORTH);
		centerPanel.add(selectedDependeciesPanel, BorderLayout.CENTER);
		
		add(centerPanel, BorderLayout.CENTER);
	}
	
	/**
	 * Creates and returns the info panel for the add dependency panel.
	 * @return the info panel
	 */
	private JPanel createInfoPanel() {
		JPanel infoPanel = new JPanel(new GridLayout(2, 1));
		
		JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		infoPanel.add(topPanel);
		
		JTextArea text = new JTextArea();
		text.setFont(UIFont.getBodyFont());
		text.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		text.setBackground(getBackground());
		text.setText(language.addQuestionToSurveyDependInfoText);
		text.setEditable(false);
		topPanel.add(text);
		
		JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		infoPanel.add(bottomPanel);
		
		
		JButton selectElementButton = new JButton(language.addQuestionToSurveySelectElementText);
		selectElementButton.setFont(UIFont.getBoldBodyFont());
		selectElementButton.setActionCommand(DependencyPanelAction.SELECT_ELEMENT.toString());
		selectElementButton.addActionListener(this);
		bottomPanel.add(selectElementButton);
		
		return infoPanel;
	}
	
	/**
	 * Sets the selected element as a dependency element.
	 * 
	 * @param selectedElement the element that the question dependency is based on
	 */
	public void setSelectedDependencyElement(SurveyTreeNode selectedElement) {
		// The old sub-panel is removed before it is replaced. Otherwise it would stay a child of
		// centerPanel next to the new one.
		centerPanel.remove(currentElementPanel);
		
		this.selectedElement = selectedElement;
		
		// Only the AUTOMATIC input method gets the comparison panel, and every other method gets
		// the answer combo. The flag records which set of components exists, for
		// setEnabledAddDependencyPanel.
		if(((ElementProperties) this.selectedElement.getProperties()).getInputMethodInfo().getInputMethod().equals(MethodType.AUTOMATIC)) {
			isAutomaticDependencyPanel = true;
			
			currentElementPanel = createAutomaticDependencyPanel();
		}
		else {
			isAutomaticDependencyPanel = false;
			
			currentElementPanel = createMultipleChoiceDependencyPanel();
		}
		
		centerPanel.add(currentElementPanel, BorderLayout.NORTH);
		
		// Revalidates so the swapped sub-panel is laid out.
		validate();
	}
	
	/**
	 * Creates and returns the panel for the automatic question type.
	 * 
	 * @return the panel
	 */
	private JPanel createAutomaticDependencyPanel() {
		JPanel currentAutomaticDependencyPanel = new JPanel(new BorderLayout());
		
		// dependencyLabel and addDependencyButton are rebuilt on every selection, so later
		// enabling acts on the newest ones.
		dependencyLabel = new JLabel(selectedElement.getName(), SwingConstants.CENTER);
	
		currentAutomaticDependencyPanel.add(dependencyLabel, BorderLayout.NORTH);
		
		JPanel centerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		currentAutomaticDependencyPanel.add(centerPanel, BorderLayout.CENTER);
		
		JPanel corePanel = new JPanel(new GridLayout(2, 1));
		centerPanel.add(corePanel);
		
		ButtonGroup buttonGroup = new ButtonGroup();
		lessThanButton = new JRadioButton(language.selectDependencyLessThanText);
		// Less-than starts selected. The ButtonGroup keeps the two buttons mutually exclusive.
		lessThanButton.setSelected(true);
		buttonGroup.add(lessThanButton);
		corePanel.add(lessThanButton);
		
		largerThanButton = new JRadioButton(language.selectDependencyLargerThanText);
		buttonGroup.add(largerThanButton);
		corePanel.add(largerThanButton);
		
		// The default JSpinner model is an unbounded integer model starting at 0 with step 1.
		dependencySpinner = new JSpinner();
		dependencySpinner.setPreferredSize(new Dimension(40, 25));
		centerPanel.add(dependencySpinner);
	
		addDependencyButton = new JButton(language.selectDependencyAddDependencyText);
		addDependencyButton.setFont(UIFont.getItalicBodyFont());
		// The add action comes from ActionContainer, not from this panel's actionPerformed.
		addDependencyButton.addActionListener(ActionContainer.addDependencyAction);
		centerPanel.add(addDependencyButton);
		
		return currentAutomaticDependencyPanel;
	}
	
	/**
	 * Creates and returns the panel for the multiple choice question type.
	 * 
	 * @return the panel
	 */
	private JPanel createMultipleChoiceDependencyPanel() {
		JPanel currentMultipleChoiceDependencyPanel = new JPanel(new GridLayout(2, 1));
		
		// The choices are copied into an array for the JComboBox constructor, in order. An empty
		// list gives an empty combo.
		List<String> choices = ((ElementProperties) selectedElement.getProperties()).getInputMethodInfo().getChoices();
		
		String[] answerList = new String[choices.size()];
		
		for(int i = 0; i < answerList.length; i++) {
			answerList[i] = choices.get(i);
		}

		dependencyLabel = new JLabel(selectedElement.getName(), SwingConstants.CENTER);
		currentMultipleChoiceDependencyPanel.add(dependencyLabel);

		// Combo and add button sit side by side with a 30 pixel horizontal gap.
		JPanel centerPanel = new JPanel(new GridLayout(1, 2, 30, 0));
		currentMultipleChoiceDependencyPanel.add(centerPanel);
		
		answerCombo = new JComboBox(answerList);
		centerPanel.add(answerCombo);

		addDependencyButton = new JButton(language.selectDependencyAddDependencyText);
		addDependencyButton.setFont(UIFont.getItalicBodyFont());
		addDependencyButton.addActionListener(ActionContainer.addDependencyAction);
		centerPanel.add(addDependencyButton);
		
		return currentMultipleChoiceDependencyPanel;
	}
	
	/**
	 * Returns the dependency elements dialog.
	 * 
	 * @return the dependency elements dialog
	 */
	public DependencyElementsDialog getDependencyElementsDialog() {
		// Returns null until the select-element button has been pressed once.
		return dependencyElementsDialog;
	}

	/**
	 * Sets whether or not components of this panel are enabled.
	 * 
	 * @param enabled if true the components will be enabled
	 */
	public void setEnabledAddDependencyPanel( boolean enabled ) {
		// Must be called only after setSelectedDependencyElement has built a sub-panel. Before
		// that, these component fields are null.
		if(isAutomaticDependencyPanel) {
			lessThanButton.setEnabled(enabled);
			largerThanButton.setEnabled(enabled);
			dependencySpinner.setEnabled(enabled);
		}
		else {
			answerCombo.setEnabled(enabled);
		}
		dependencyLabel.setEnabled(enabled);
		addDependencyButton.setEnabled(enabled);
	}
	
	/**
	 * Performs actions based on the action commands associated with actions.
	 * 
	 * @param event the action event
	 */
	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();
		
		if(DependencyPanelAction.SELECT_ELEMENT.toString().equals(command)) {
			// The dialog is fetched on the first click only and reused on later clicks. It is
			// shown in both cases.
			if(dependencyElementsDialog == null) {
				dependencyElementsDialog = DependencyElementsDialog.getInstance();
				dependencyElementsDialog.showDialog();
			}
			else {
				dependencyElementsDialog.showDialog();
			}
		}
	}	

	/**
	 * @return the selectedElement
	 */
	public SurveyTreeNode getSelectedElement() {
		return selectedElement;
	}

	/**
	 * @return the answerCombo
	 */
	public JComboBox getAnswerCombo() {
		return answerCombo;
	}

	/**
	 * @return the dependencyTableModel
	 */
	public DependencyTableModel getDependencyTableModel() {
		return dependencyTableModel;
	}

	/**
	 * @return the lessThanButton
	 */
	public JRadioButton getLessThanButton() {
		return lessThanButton;
	}

	/**
	 * @return the dependencySpinner
	 */
	public JSpinner getDependencySpinner() {
		return dependencySpinner;
	}

	/**
	 * @return the dependencyTable
	 */
	public ColouredTable getDependencyTable() {
		return dependencyTable;
	}
}
