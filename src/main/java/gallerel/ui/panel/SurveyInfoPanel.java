/*
 * Builds a read-and-edit view of the current survey's properties: a details grid, plus titled text
 * areas for the intro and end messages. The constructor first fetches the shared Access instance,
 * its language and its current survey, then calls init, which reads every displayed value from the
 * survey properties once. Title, description, intro and end texts go into editable components that
 * the getters expose, so other code can read back what the user typed. The dates, author and
 * distribution status are plain labels with no getters.
 */
package gallerel.ui.panel;

import gallerel.logic.Utilities;
import gallerel.logic.survey.CurrentSurvey;
import gallerel.ui.Access;
import gallerel.ui.UIFont;
import gallerel.ui.localization.Language;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The panel for showing information about the currently viewed survey.
 */
public class SurveyInfoPanel extends JPanel {
	private static final long serialVersionUID = -6295246881210879216L;
	private JTextField titleField, descriptionField;
	private JLabel dateCreatedLabel, dateModifiedLabel, authorLabel, distrLabel;
	private JTextArea introArea, endArea;
	private Access access;
	private Language language;
	private CurrentSurvey currentSurvey;
	/**
	 * Row and column counts for both text areas; their explicit preferred sizes decide the
	 * on-screen size.
	 */
	private int textAreaRows = 10, textAreaColumns = 25;

	/**
	 * Constructor.
	 */
	public SurveyInfoPanel() {
		// The main window must exist and the current survey must already hold survey properties
		// before construction, because getInformationPanel dereferences them without null checks.
		this.access = Access.getInstance();
		this.language = access.getMainWindow().getLanguage();
		this.currentSurvey = access.getCurrentSurvey();
		init();
	}

	/**
	 * Each call builds a new information panel from the survey's present state and rebinds the
	 * component fields, so the getters afterwards return the newest components.
	 */
	public void init() {
		setLayout(new BorderLayout());
		this.add(getInformationPanel(), BorderLayout.WEST);
	}

	private JPanel getInformationPanel() {
		JPanel mainPanel = new JPanel();
		
		// Shared by the details, intro and end panels so the three boxes come out the same size.
		int panelWidth = 250, panelHeight = 200;

		JPanel infoPanel = new JPanel(new BorderLayout());
		infoPanel.setBorder(BorderFactory.createTitledBorder(language.detailsTitle));
		infoPanel.setPreferredSize(new Dimension(panelWidth, panelHeight));
		mainPanel.add(infoPanel);

		GridBagConstraints constr = new GridBagConstraints();
		constr.fill = GridBagConstraints.HORIZONTAL;
		constr.gridx = 0;
		constr.insets = new Insets(5, 5, 5, 5);

		int row = 0;

		// Each of the six rows holds a caption and a separate colon label, giving six rows of two
		// cells.
		JPanel leftPanel = new JPanel(new GridLayout(6, 2, 3, 3));
		infoPanel.add(leftPanel, BorderLayout.WEST);
		JLabel surveyTitleLabel = new JLabel(language.surveyTitle);
		// The counter ends at 6, one per caption, and sizes the right-hand grid so its values line
		// up with these rows.
		row++;
		leftPanel.add(surveyTitleLabel);
		leftPanel.add(new JLabel(":"));
		JLabel surveyDescriptionLabel = new JLabel(language.surveyDescription);
		row++;
		leftPanel.add(surveyDescriptionLabel);
		leftPanel.add(new JLabel(":"));
		JLabel surveyCreatedLabel = new JLabel(language.surveyCreated);
		row++;
		leftPanel.add(surveyCreatedLabel);
		leftPanel.add(new JLabel(":"));
		JLabel surveyModifiedLabel = new JLabel(language.surveyModified);
		row++;
		leftPanel.add(surveyModifiedLabel);
		leftPanel.add(new JLabel(":"));
		JLabel surveyAuthorLabel = new JLabel(language.surveyAuthor);
		row++;
		leftPanel.add(surveyAuthorLabel);
		leftPanel.add(new JLabel(":"));
		JLabel surveyDistributedLabel = new JLabel(language.surveyDistributed);
		row++;
		leftPanel.add(surveyDistributedLabel);
		leftPanel.add(new JLabel(":"));
		
		JPanel rightPanel = new JPanel(new GridLayout(row, 1, 3, 3));
		infoPanel.add(rightPanel, BorderLayout.CENTER);

		// GridLayout fills cells in adding order, so values must be added in the same order as the
		// captions on the left; reordering one side mislabels the values.
		titleField = new JTextField();
		titleField.setText(currentSurvey.getSurveyProperties().getTitle());
		titleField.setPreferredSize(new Dimension(150, 20));
		rightPanel.add(titleField);
		descriptionField = new JTextField();
		descriptionField.setText(currentSurvey.getSurveyProperties().getDescription());
		descriptionField.setPreferredSize(new Dimension(150, 20));
		rightPanel.add(descriptionField);
		dateCreatedLabel = new JLabel();
		// The calendar is turned into a Date with getTime and formatted by Utilities; a null
		// created calendar would throw here.
		String createdDateString = Utilities.createDateString(currentSurvey.getSurveyProperties().getCreatedCalendar()
				.getTime());
		dateCreatedLabel.setText(createdDateString);
		rightPanel.add(dateCreatedLabel);
		dateModifiedLabel = new JLabel();
		String modifiedDateString = Utilities.createDateString(currentSurvey.getSurveyProperties().getModifiedCalendar()
				.getTime());
		dateModifiedLabel.setText(modifiedDateString);
		rightPanel.add(dateModifiedLabel);
		authorLabel = new JLabel();
		authorLabel.setText(currentSurvey.getSurveyProperties().getAuthor());
		rightPanel.add(authorLabel);
		// The distribution date is read only when the distributed flag is true; otherwise the
		// label shows the localized not-distributed text.
		distrLabel = new JLabel();
		// Check if the survey is distributed and get the label text.
		if (currentSurvey.getSurveyProperties().getDistributed()) {
			String distributedDateString = Utilities.createDateString(access.getCurrentSurvey().getSurveyProperties()
					.getDistributedDate().getTime());
			distrLabel.setText(distributedDateString);
		} else {
			distrLabel.setText(access.getMainWindow().getLanguage().surveyNotDistributed);
		}
		constr.gridy = 5;
		rightPanel.add(distrLabel);
		
		//Intro text
		JPanel introPanel = new JPanel();
		introPanel.setBorder(BorderFactory.createTitledBorder(access.getMainWindow().getLanguage().introMsgTitle));
		mainPanel.add(introPanel);
		
		introArea = new JTextArea(textAreaRows, textAreaColumns);
		introArea.setLineWrap(true);
		introArea.setWrapStyleWord(true);
		introArea.setText(currentSurvey.getSurveyProperties().getIntroText());
		introArea.setFont(UIFont.getBodyFont());
		// With the 250 by 200 panel this gives a 225 by 160 area, leaving room inside the titled
		// border.
		introArea.setPreferredSize(new Dimension((int) (panelWidth * 0.9), (int) (panelHeight * 0.8)));

		introPanel.add(introArea);
		introPanel.setPreferredSize(new Dimension(panelWidth, panelHeight));
		
		//End text
		JPanel endPanel = new JPanel();
		endPanel.setBorder(BorderFactory.createTitledBorder(access.getMainWindow().getLanguage().endMsgTitle));
		mainPanel.add(endPanel);
		
		endArea = new JTextArea(textAreaRows, textAreaColumns);
		endArea.setLineWrap(true);
		endArea.setWrapStyleWord(true);
		endArea.setText(currentSurvey.getSurveyProperties().getEndText());
		endArea.setFont(UIFont.getBodyFont());
		endArea.setPreferredSize(new Dimension((int) (panelWidth * 0.9), (int) (panelHeight * 0.8)));
		endPanel.add(endArea);
		endPanel.setPreferredSize(new Dimension(panelWidth, panelHeight));

		return mainPanel;
	}

	/**
	 * Returns the component built by the latest init call; its text holds the user's edits, not
	 * necessarily the stored property.
	 */
	public JTextField getDescriptionField() {
		return descriptionField;
	}

	public JTextArea getEndArea() {
		return endArea;
	}

	public JTextArea getIntroArea() {
		return introArea;
	}

	public JTextField getTitleField() {
		return titleField;
	}
}
