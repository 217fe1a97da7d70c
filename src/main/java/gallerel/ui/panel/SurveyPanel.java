package gallerel.ui.panel;

import com.elevenworks.swing.panel.BrushedMetalPanel;
import com.elevenworks.swing.panel.BrushedMetalScrollPaneUI;

import gallerel.logic.enumerate.Enumeration;
import gallerel.logic.survey.CurrentSurvey;
import gallerel.logic.survey.SurveyProperties;
import gallerel.ui.Access;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.localization.Language;
import gallerel.ui.treetable.SurveyTreeTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

/**
 * Single panel for the open survey: details, action buttons, answer-receiving choice and the
 * survey tree table. It handles its own radio button events.
 */
public class SurveyPanel extends JPanel implements ActionListener {
	private static final long serialVersionUID = 6720508106274062884L;
	private static SurveyPanel instance = null;
	private Access access;
	private Language language;
	private CurrentSurvey currentSurvey;
	private JRadioButton immediateButton;

	/**
	 * Constructor.
	 */
	private SurveyPanel() {
	}

	/**
	 * This method is used to get the instance of this singleton class.
	 * 
	 * @return The instance of the SurveyPanel class
	 */
	public static SurveyPanel getInstance() {
		// Created on first call; every later call returns the same panel.
		if (instance == null) {
			instance = new SurveyPanel();
		}
		return instance;
	}

	/**
	 * Create a new survey panel. This method initializes the properties for the
	 * survey, access and language.
	 */
	public void createNewSurveyPanel() {

		// These fields are set here rather than in the constructor because the single instance is
		// reused; each new or opened survey refreshes them.
		this.access = Access.getInstance();
		this.language = access.getMainWindow().getLanguage();
		this.currentSurvey = access.getCurrentSurvey();

		// Any earlier survey's properties are replaced by an empty set before the panel is built
		// from them.
		currentSurvey.setSurveyProperties(new SurveyProperties());

		createAndShowPanel();
	}

	/**
	 * This method is used to open an existing survey. This method loads the
	 * properties of the survey.
	 * 
	 * @param surveyId
	 *            The survey ID
	 */
	public void openOldSurveyPanel(long surveyId) {

		this.access = Access.getInstance();
		this.language = access.getMainWindow().getLanguage();
		this.currentSurvey = access.getCurrentSurvey();

		// This only loads the properties; unlike createNewSurveyPanel, it does not call
		// createAndShowPanel.
		currentSurvey.setSurveyProperties(new SurveyProperties(surveyId));
	}

	/**
	 * This method is used to create the content of the panel, which provides
	 * the survey information, the survey options and the survey tree table.
	 * When creating a new survey, this method is invoked from
	 * createNewSurveyPanel.
	 */
	public void createAndShowPanel() {
		// Needs access, language and currentSurvey, which only createNewSurveyPanel or
		// openOldSurveyPanel set; otherwise this throws NullPointerException.
		this.setLayout(new BorderLayout());

		JTabbedPane surveyTabbedPane = new JTabbedPane();

		JPanel contentPanel = new BrushedMetalPanel();
		contentPanel.setLayout(new BorderLayout());

		surveyTabbedPane.addTab(currentSurvey.getSurveyProperties().getTitle(), contentPanel);

		// The info panel must be built after the survey properties are set, because its
		// constructor reads them.
		currentSurvey.setCurrentSurveyInfoPanel(new SurveyInfoPanel());
		contentPanel.add(currentSurvey.getCurrentSurveyInfoPanel(), BorderLayout.NORTH);

		// Panel with the survey treeTableView and options to distribute or add
		// new participants.
		JPanel optionsPanel = new JPanel();
		optionsPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		optionsPanel.setLayout(new BorderLayout());
		contentPanel.add(optionsPanel, BorderLayout.CENTER);

		JPanel options2Panel = new JPanel(new BorderLayout());
		options2Panel.setBorder(BorderFactory.createTitledBorder(language.surveyOptionsTitle));
		optionsPanel.add(options2Panel, BorderLayout.CENTER);

		// Panel with the survey action buttons.
		JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 10, 10));
		options2Panel.add(buttonsPanel, BorderLayout.NORTH);

		JButton addAreaBtn = new JButton(language.addGroupButtonText);
		addAreaBtn.addActionListener(ActionContainer.addGroupAction);
		buttonsPanel.add(addAreaBtn);

		JButton deleteAreaBtn = new JButton(language.deleteGroupButtonText);
		deleteAreaBtn.addActionListener(ActionContainer.deleteNodeAction);
		// The delete listener is shared, so the action command tells it that a group is being
		// deleted.
		deleteAreaBtn.setActionCommand(Enumeration.ActionCommand.DELETE_GROUP.toString());
		buttonsPanel.add(deleteAreaBtn);

		JButton saveBtn = new JButton(language.saveSurveyButtonText);
		saveBtn.addActionListener(ActionContainer.saveSurveyAction);
		buttonsPanel.add(saveBtn);

		JButton closeBtn = new JButton(language.closeText);
		closeBtn.addActionListener(ActionContainer.closeCurrentSurveyAction);
		buttonsPanel.add(closeBtn);

		JButton participantsBtn = new JButton(language.distributeButtonText);
		participantsBtn.addActionListener(ActionContainer.distributeSurveyAction);
		participantsBtn.setActionCommand("selectParticipants");
		buttonsPanel.add(participantsBtn);

		JPanel imediatePanel = new JPanel(new FlowLayout());

		// Titled border for the answer receiving options
		imediatePanel.setBorder(BorderFactory.createTitledBorder(language.receiveAnswersText));

		JPanel radioPanel = new JPanel(new GridLayout(1, 2));
		ButtonGroup bg = new ButtonGroup();

		// Receive the answers immediately
		immediateButton = new JRadioButton(language.receiveImmediatelyText);
		// Both buttons share one ButtonGroup, so exactly one is selected. The initial choice
		// follows isImmediateAnswers.
		immediateButton.setSelected(currentSurvey.getSurveyProperties().isImmediateAnswers());
		immediateButton.setActionCommand("immediate");
		immediateButton.addActionListener(this);
		bg.add(immediateButton);

		// Complete answers, once all the participants have submitted their data
		JRadioButton receiveAnswersAtOnce = new JRadioButton(language.receiveWhenFininshedText);
		receiveAnswersAtOnce.setSelected(!currentSurvey.getSurveyProperties().isImmediateAnswers());
		receiveAnswersAtOnce.setActionCommand("completeButton");
		receiveAnswersAtOnce.addActionListener(this);

		bg.add(receiveAnswersAtOnce);

		// Added first, so "when finished" appears in the left cell of the 1 x 2 grid.
		radioPanel.add(receiveAnswersAtOnce);
		radioPanel.add(immediateButton);

		imediatePanel.add(radioPanel);
		buttonsPanel.add(imediatePanel);

		// Add the survey treetable view.
		SurveyTreeTable surveyTreeTable = new SurveyTreeTable();
		currentSurvey.setCurrentSurveyTreeTable(surveyTreeTable);
		// Half of the main frame width, e.g. 600 for a 1200-pixel frame, is handed to the tree
		// table.
		int frameSizeHalf = access.getMainWindow().getMainFrame().getWidth() / 2;
		surveyTreeTable.populateTree(currentSurvey.getSurveyProperties().getSurveyTreeNodeRoot(), frameSizeHalf);

		// Scroll pane for the tree
		JScrollPane scrollPane = new JScrollPane(surveyTreeTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrollPane.setUI(new BrushedMetalScrollPaneUI());
		options2Panel.add(scrollPane, BorderLayout.CENTER);

		this.add(surveyTabbedPane);

		this.setBackground(surveyTabbedPane.getBackground());
	}

	/*
	 * Stores whether the answers are received immediately, depending on the
	 * selected radio button.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		// Any command other than "immediate", including "completeButton", turns immediate answers
		// off.
		if ("immediate".equals(event.getActionCommand())) {

			currentSurvey.getSurveyProperties().setImmediateAnswers(true);
		} else {
			currentSurvey.getSurveyProperties().setImmediateAnswers(false);
		}
	}
}
