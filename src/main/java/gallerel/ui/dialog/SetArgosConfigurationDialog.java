/*
 * Edits the stored connection settings: when the application logic already holds a configuration,
 * its IP address and Axis port number are put into the two text fields, otherwise both fields
 * start empty. The OK button only triggers the shared storeConfigurationAction, which can read the
 * entered values through getIpField and getPortField. Those getters return null until
 * createAndShowDialog has run.
 */
package gallerel.ui.dialog;

import gallerel.logic.Applogic;
import gallerel.ui.Access;
import gallerel.ui.UIFont;
import gallerel.ui.action.ActionContainer;

import solrevia.hibernate.tables.Configuration;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SetArgosConfigurationDialog extends JDialog{
	
	private static final long serialVersionUID = -8230442823667140709L;
	
	private JTextField ipField;
	private JTextField portField;

	public SetArgosConfigurationDialog(){
		super(Access.getInstance().getMainWindow().getMainFrame(), true);
	}
	
	
	public void createAndShowDialog(){
		
		this.setLayout(new BorderLayout());
		
		//Set a nice title
		this.setTitle(Access.getInstance().getMainWindow().getLanguage().configurationTitle);
	
		//Load existing configuration, if available
		Applogic logic = Access.getInstance().getApplogic();
		String ipAddress = null;
		String portNo = null;
		// A configuration is read only when at least one exists; with none, both values stay null
		// and the fields below stay blank.
		if(logic.getNumConfigurations()>0){
			Configuration configuration = logic.getConfiguration();
			ipAddress = configuration.getArgosIpAddress();
			portNo = configuration.getAxisPortNo();
		}
		
		
		// Two rows by two columns, filled in order: IP label, IP field, port label, port field.
		JPanel centerPane = new JPanel(new GridLayout(2,2));
		this.add(centerPane, BorderLayout.CENTER);
		
		//Let the user add the IP address of the computer
		JLabel ipLabel = new JLabel("Computer IP address: ");
		ipLabel.setFont(UIFont.getBoldBodyFont());
		centerPane.add(ipLabel);

		JPanel ipPanel = new JPanel(new FlowLayout());
		ipField = new JTextField();
		// A null value from the stored configuration also leaves the field blank instead of
		// setting it.
		if(ipAddress != null){
			ipField.setText(ipAddress);
		}
		ipField.setFont(UIFont.getBodyFont());
		ipField.setPreferredSize(new Dimension(125, 20));
		ipPanel.add(ipField);
		centerPane.add(ipPanel);
		
		//Let the user add the port number to use
		JLabel portLabel = new JLabel("Axis port number:");
		portLabel.setFont(UIFont.getBoldBodyFont());
		centerPane.add(portLabel);
		
		JPanel portPanel = new JPanel(new FlowLayout());
		portField = new JTextField();
		if(portNo != null){
			portField.setText(portNo);
		}
		portField.setFont(UIFont.getBodyFont());
		portField.setPreferredSize(new Dimension(125, 20));
		portPanel.add(portField);
		centerPane.add(portPanel);

		
		
		JPanel southPane = new JPanel(new FlowLayout());
		this.add(southPane, BorderLayout.SOUTH);	
		
		JButton okBut = new JButton(Access.getInstance().getMainWindow().getLanguage().okButtonText);
		okBut.addActionListener(ActionContainer.storeConfigurationAction);
		southPane.add(okBut);
				
		this.setSize(300, 130);
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	

	}

	public JTextField getIpField() {
		return ipField;
	}

	public JTextField getPortField() {
		return portField;
	}	
	
}
