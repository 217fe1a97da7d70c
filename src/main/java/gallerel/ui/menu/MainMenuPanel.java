/*
 * Builds the start screen: a titled box with a logo image above two rows of buttons that hand
 * their clicks to shared actions in ActionContainer. The constructor first registers this panel
 * with the GalleRelWS component found through the naming service, then reads the language and
 * builds the layout. The open and results buttons are disabled at build time when no survey exists
 * or none is finished. The getResultButton field is shared between createPanel and surveyFinished,
 * which enables it once a finished-survey event arrives.
 */
package gallerel.ui.menu;

import argos.naming.NamingService;

import gallerel.logic.Applogic;
import gallerel.logic.GalleRelWS;
import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.Access;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.event.SurveyFinishedEvent;
import gallerel.ui.listener.SurveyFinishedListener;
import gallerel.ui.localization.Language;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Class for the main menu.
 */
public class MainMenuPanel extends JPanel implements SurveyFinishedListener {
	private static final long serialVersionUID = 5028795823733509860L;

	/**
	 * Pixel sizes: the four main buttons use BUTTON_WIDTH, while the settings and quit buttons
	 * share EXIT_BUTTON_WIDTH with the same height.
	 */
	private static final int BUTTON_WIDTH = 156;
	private static final int BUTTON_HEIGHT = 25;
	private static final int EXIT_BUTTON_WIDTH = 90;

	private Language language;

	/**
	 * Kept as a field, unlike the other buttons, because surveyFinished must reach it after
	 * construction.
	 */
	private JButton getResultButton;

	/**
	 * Constructor
	 */
	public MainMenuPanel() {

		// The component is looked up by name and cast to GalleRelWS. This panel registers so that
		// surveyFinished can enable the results button later.
		GalleRelWS galleRelWS = (GalleRelWS) NamingService.getInstance()
				.getComponentByName("GalleRelWS");
		galleRelWS.addSurveyFinishedListener(this);

		// Must be set before createPanel runs, since every button label and the border title are
		// read from it.
		this.language = Access.getInstance().getMainWindow().getLanguage();

		// A GridBagLayout with one child added without constraints keeps that child at its
		// preferred size, centred in this panel.
		setLayout(new GridBagLayout());

		JPanel container = new JPanel();
		container.add(createPanel());
		add(container);
	}

	/**
	 * Creates the main menu panel
	 * 
	 * @return main menu panel
	 */
	private JComponent createPanel() {
		JPanel mainMenuPanel = new JPanel(new BorderLayout());

		// border
		mainMenuPanel.setBorder(BorderFactory
				.createTitledBorder(language.mainMenuTitle));

		// creates image from url
		URL imageURL = getClass().getResource("/resource/mainMenuLogo.jpg");
		Image logoImage = Toolkit.getDefaultToolkit().getImage(imageURL);
		ImageIcon logoIcon = new ImageIcon(logoImage);

		// shows image in panel
		mainMenuPanel.add(new JLabel(logoIcon), BorderLayout.CENTER);

		// Two rows with as many columns as needed: row one holds the four action buttons, row two
		// the settings and quit buttons.
		JPanel buttonsPanel = new JPanel(new GridLayout(2, 0));
		mainMenuPanel.add(buttonsPanel, BorderLayout.SOUTH);

		JPanel innerButtonsPanel = new JPanel();
		buttonsPanel.add(innerButtonsPanel);

		// create button
		JButton createButton = new JButton(language.createText);
		// Create, open, results and install all send SHOW_DIALOG; settings and quit set no
		// command, so Swing sends their label text instead.
		createButton.setActionCommand(Enumeration.ActionCommand.SHOW_DIALOG.toString());
		createButton.addActionListener(ActionContainer.createSurveyAction);
		createButton
				.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		innerButtonsPanel.add(createButton);

		// open existing button
		JButton openExisitingButton = new JButton(language.openExisitingText);
		openExisitingButton.setActionCommand(Enumeration.ActionCommand.SHOW_DIALOG
				.toString());
		openExisitingButton.addActionListener(ActionContainer.openSurveyAction);
		openExisitingButton.setPreferredSize(new Dimension(BUTTON_WIDTH,
				BUTTON_HEIGHT));

		// only if there is any existing survey, button should be enabled
		if (Applogic.getInstance().getExistingSurveysInfo().size() <= 0) {
			openExisitingButton.setEnabled(false);
		}

		innerButtonsPanel.add(openExisitingButton);

		// get results button
		getResultButton = new JButton(language.getResultsText);
		getResultButton
				.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		getResultButton
				.addActionListener(ActionContainer.getResultsAction);
		getResultButton.setActionCommand(Enumeration.ActionCommand.SHOW_DIALOG.toString());

		// only if there is a finished survey the button should be enabled
		if (!Applogic.getInstance().anySurveyFinished()) {
			getResultButton.setEnabled(false);
		}

		innerButtonsPanel.add(getResultButton);

		// install button
		JButton installButton = new JButton(language.installEsmMobileText);
		installButton.setActionCommand(Enumeration.ActionCommand.SHOW_DIALOG.toString());
		installButton
				.addActionListener(ActionContainer.installEsmMobileAction);
		installButton.setPreferredSize(new Dimension(BUTTON_WIDTH,
				BUTTON_HEIGHT));
		innerButtonsPanel.add(installButton);

		JPanel leftPanel = new JPanel();
		buttonsPanel.add(leftPanel);

		// settings button
		JButton settingsButton = new JButton(language.settingsText);
		settingsButton.setPreferredSize(new Dimension(EXIT_BUTTON_WIDTH,
				BUTTON_HEIGHT));
		settingsButton.addActionListener(ActionContainer.settingsAction);
		leftPanel.add(settingsButton);

		// quit button
		JButton quitButton = new JButton(language.exitText);
		quitButton.addActionListener(ActionContainer.exitApplicationAction);
		quitButton.setPreferredSize(new Dimension(EXIT_BUTTON_WIDTH,
				BUTTON_HEIGHT));
		leftPanel.add(quitButton);

		return mainMenuPanel;
	}

	@Override
	public void surveyFinished(SurveyFinishedEvent surveyFinishedEvent) {
		// Only ever enables the button, so receiving the event more than once changes nothing.
		this.getResultButton.setEnabled(true);
	}

}
