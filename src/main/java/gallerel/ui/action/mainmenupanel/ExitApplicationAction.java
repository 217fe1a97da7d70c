package gallerel.ui.action.mainmenupanel;

import gallerel.ui.Access;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

/**
 * This class implements the action associated with exiting the 
 * application
 * 
 *
 */
public class ExitApplicationAction extends AbstractAction {
    private static final long serialVersionUID = 6469932782316649558L;


    //methods

    /**
	 * This method is run when an action event occurs, in this case the
	 * main window of the application is closed thus terminating the
	 * application. This is done by disposing the application
	 * 
	 * @param e The action event causing the action
	 */
	public void actionPerformed(ActionEvent e) {
		JFrame mainFrame = Access.getInstance().getMainWindow().getMainFrame();
		// Disposing the main frame releases its native resources. The JVM exits once no
		// displayable windows and no non-daemon threads remain.
		mainFrame.dispose();
		mainFrame.setVisible(false);
	}
					
}
