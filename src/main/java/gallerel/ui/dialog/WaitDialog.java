package gallerel.ui.dialog;

import gallerel.ui.Access;
import gallerel.ui.event.UICreatedEvent;
import gallerel.ui.listener.UICreatedListener;
import gallerel.ui.panel.CreateSurveyPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

/**
 * This dialog is invoked to prompt the user not to work with the GUI while some tasks has not yet finished.<P>
 * 
 * The dialog is generated only once and is reused whenever some action is invoked.
 */
public class WaitDialog extends JDialog implements UICreatedListener{
	
	private static final long serialVersionUID = -7193374678902930375L;
	
	/**
	 * The 'this' instance of this dialog
	 */
	private static WaitDialog instance;
	
	private CreateSurveyPane createSurveyUI;
	
	/**
	 * The main panel containing the sub panels to display everything
	 */
	private JPanel mainPanel;
	
	/**
	 * Label whose text is changeable to give more information about what is happening.
	 */
	private JLabel info;	
	
	
	/**
	 * The standard constructor
	 */
	public WaitDialog(){
		// The full UI is built here once. Later uses only change the message and border title.
		super(Access.getInstance().getMainWindow().getMainFrame(), true);
		
		//Init GUI
		this.setLayout(new BorderLayout());
	
		//Main panel that uses border layout
		mainPanel = new JPanel(new BorderLayout());
		this.add(mainPanel, BorderLayout.CENTER);
			
		//main panel for labels etc.
		JPanel secondary1 = new JPanel(new GridLayout(2,1));
		mainPanel.add(secondary1, BorderLayout.CENTER);
			
		//The label on top that will be able to show the current state of computation
		JPanel labelPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		secondary1.add(labelPanel);
		
		info = new JLabel();
		info.setHorizontalAlignment(SwingConstants.CENTER);
		labelPanel.add(info);
		
		JPanel progressBarPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		secondary1.add(progressBarPanel);
		
		JProgressBar progressBar = new JProgressBar();
		progressBar.setIndeterminate(true);
		progressBarPanel.add(progressBar);
		
		
		// Must happen before the dialog first becomes displayable. Here it happens in the
		// constructor, before any setVisible.
		this.setUndecorated(true);
		this.setSize(300,100);
		this.setLocationRelativeTo(null);
			
	}
	
	/**
	 * Returns the instance of this dialog
	 * @return
	 */
	public static WaitDialog getInstance(){
		if(instance==null){
			instance = new WaitDialog();
		}
		return instance;
	}
	
	public void setCreateSurveydUI(CreateSurveyPane createSurveyUI) {
		this.createSurveyUI = createSurveyUI;
		// Each call registers this dialog again. The registration is removed in uiCreated.
		this.createSurveyUI.addUiCreatedListeners(this);
	}
	
	@Override
	public void uiCreated(UICreatedEvent e) {
		// Hiding the modal dialog releases the blocked setVisible(true) call.
		this.setVisible(false);
		//Remove the listener
		if(e.getSource() instanceof CreateSurveyPane){
			// Removes the listener from the pane stored by setCreateSurveydUI, not from the event
			// source.
			this.createSurveyUI.removeUiCreatedListeners(this);
		}
	}
		
	/**
	 * Sets the new text while waiting
	 * @param message
	 */
	public void setMessage(String message){
		info.setText(message);
		// Revalidates so the layout follows the new text length.
		this.validate();
	}
	
	public void setBorderTitle(String title){
		mainPanel.setBorder(BorderFactory.createTitledBorder(title));
		this.validate();
	}

}
