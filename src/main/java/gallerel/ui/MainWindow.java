/*
 * Builds and shows the application's Swing main frame. The constructor registers the object with
 * Access and the static instance field, then loads the English localization by reflection and
 * creates a frame titled from it. startGalleRel, marked @Init, optionally adds a tray icon and
 * then schedules createAndShowMainWindow on the event dispatch thread. That method opens a
 * configuration dialog instead of the frame when the Configuration table is empty. displayMainMenu
 * later swaps a fresh MainMenuPanel into the same frame.
 */
package gallerel.ui;

import argos.annotation.Component;
import argos.annotation.Description;
import argos.annotation.Impact;
import argos.annotation.Init;

import gallerel.ui.action.ActionContainer;
import gallerel.ui.dialog.SetArgosConfigurationDialog;
import gallerel.ui.listener.ListenerContainer;
import gallerel.ui.listener.TrayIconMouseListener;
import gallerel.ui.localization.Language;
import gallerel.ui.menu.MainMenuPanel;

import solrevia.DBComponent;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * The main class of the application
 */
@Description("The main class of the application")
public class MainWindow {

    /**
     * Also set by the constructor, so a directly constructed window becomes the shared instance
     * that the scheduled startup task reads.
     */
    public static MainWindow
            instance = null; // Make method call instance = MainWindow.getInstance() to call MainWindow object

    public static final Logger logger = Logger.getLogger(MainWindow.class.getName());

    private JFrame mainFrame;
    private JPanel mainPanel;
    private Language language;

    /**
     * Must be set before createAndShowMainWindow runs, because that method queries it without a
     * null check.
     */
    @Component("DBComponent")
    public DBComponent dbComponent;

    public MainWindow() {

        // Both containers are initialised before the frame or any panel is built.
        ActionContainer.init();
        ListenerContainer.init();

        Access.getInstance().setMainWindow(this);

        instance = this;

        try {
            // If loading the class fails, language and mainFrame stay null and only a log entry
            // records it.
            language = (Language) Class.forName("gallerel.ui.localization.English").newInstance();
            mainFrame = new JFrame(language.titleMainWindow);

            try {
                // Applied before the main menu panel is created, so its components use this look
                // and feel.
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } catch (UnsupportedLookAndFeelException e) {
                logger.info("Unable to find SystemLookAndFeelClassName, using Default look and feel");
                UIManager.getCrossPlatformLookAndFeelClassName();
            }

        } catch (ClassNotFoundException e) {
            logger.log(Level.SEVERE, "Localization:English not found", e);
        } catch (IllegalAccessException e) {
            logger.log(Level.SEVERE, "Insufficient access level for language class, English", e);
        } catch (InstantiationException e) {
            logger.log(Level.SEVERE, "Unable to instantiate class English", e);
        }
    }

    /**
     * Returns an instance of MainWindow
     * @return MainWindow object
     */
    public static MainWindow getInstance() {
        // Lazily creates the window on first call; because the constructor already assigns
        // instance, the assignment here stores the same object.
        if(instance == null) {
            instance = new MainWindow();
        }
        return instance;
    }

    /**
     * Setting up the main window of the application.
     */
    @Impact(1)
    @Description("Setting up the main window of the application.")
    public void createAndShowMainWindow() {

        // An empty Configuration table shows only the configuration dialog, recorded in Access as
        // the current dialog, and leaves the main frame hidden.
        if(dbComponent.getAllFromTable("Configuration").size() == 0) {
            SetArgosConfigurationDialog dialog = new SetArgosConfigurationDialog();
            Access.getInstance().setCurrentDialog(dialog);
            dialog.createAndShowDialog();
        }

        //Show window
        else {

            // The height is 80% of the screen height, truncated to an int; for example, a
            // 1080-pixel screen gives 864, while the width stays fixed at 1200.
            int screenHeight = (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() * 0.8);
            mainFrame.setSize(1200, screenHeight);

            // A null reference centres the frame on the screen.
            mainFrame.setLocationRelativeTo(null);
            mainFrame.setLayout(new BorderLayout());

            // Closing the window disposes of the frame instead of ending the program.
            mainFrame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    mainFrame.dispose();
                    mainFrame.setVisible(false);
                }
            });

            mainPanel = new MainMenuPanel();

            mainFrame.validate();
            mainFrame.add(mainPanel);
            mainFrame.setVisible(true);
            mainFrame.requestFocus();
        }
    }

    /**
     * Create an instance of the main menu of galleRel
     */
    @Impact(1)
    @Description("Create an instance of the main menu of galleRel")
    public void displayMainMenu() {
        // Removes the old panel and menu bar first; validate and repaint then lay out and draw the
        // new panel.
        mainFrame.getContentPane().removeAll();
        mainFrame.setJMenuBar(null);
        mainPanel = new MainMenuPanel();
        mainFrame.add(mainPanel);
        mainFrame.validate();
        mainFrame.repaint();
        mainFrame.setVisible(true);
        mainFrame.requestFocus();
    }

    /**
     * Creating and show the GUI of galleRel
     */
    @Init
    @Impact(1)
    @Description("Creating and show the GUI of galleRel")
    public void startGalleRel() {


        // The tray icon is optional, and startup continues without it where the system tray is
        // unsupported.
        if(SystemTray.isSupported()) {

            SystemTray systemTray = SystemTray.getSystemTray();

            // Loaded from the classpath, so the image must be packaged with the application.
            URL iconURL = getClass().getResource("/resource/trayicon.gif");
            Image trayImg = Toolkit.getDefaultToolkit().getImage(iconURL);

            PopupMenu trayIconPopup = new PopupMenu();

            TrayIcon trayIcon = new TrayIcon(trayImg, "galleRel", trayIconPopup);

            trayIcon.addMouseListener(new TrayIconMouseListener());

            try {
                systemTray.add(trayIcon);
            } catch (AWTException e) {
                // A failure to add the icon is only logged, and startup continues.
                logger.log(Level.WARNING, "TrayIcon could not be added", e);
            }
        }

        // Frame building runs later on the event dispatch thread through the static instance,
        // which the constructor has already set.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                MainWindow.instance.createAndShowMainWindow();
            }
        });
    }

    public Language getLanguage() {
        // Reads the shared instance's language rather than this object's field.
        return instance.language;
    }

    public JFrame getMainFrame() {
        return mainFrame;
    }

    public JPanel getMainPanel() {
        return mainPanel;
    }
}
