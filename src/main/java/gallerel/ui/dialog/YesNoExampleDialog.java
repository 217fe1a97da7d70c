package gallerel.ui.dialog;

import gallerel.ui.Access;
import gallerel.ui.UIFont;
import gallerel.ui.localization.Language;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
 * This dialog presents an example for the yes/no question type on how to enter the answers.
 */
public class YesNoExampleDialog extends JDialog implements ExampleDialog{

	private static final long serialVersionUID = -2308028154556950294L;
	
	private Language language = Access.getInstance().getMainWindow().getLanguage();
	
	public YesNoExampleDialog(){
		super(Access.getInstance().getMainWindow().getMainFrame(), true);
	}

	@Override
	public void showDialog() {
		
		this.setLayout(new BorderLayout());
		
		//Init heading label
		JLabel heading = new JLabel(language.yesNoExplanation, SwingConstants.CENTER);
		heading.setFont(UIFont.getHeaderFont());
			
		
		JPanel centerPanel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(10, 10, 10, 10);
		centerPanel.add(heading, c);

		
		// The heading row goes north. The two example panels below go in the center.
		this.add(centerPanel, BorderLayout.NORTH);		
		
		//At the center position, add first panel with yes,no and no Opinion
		JPanel first = new JPanel(new GridBagLayout());
		GridBagConstraints c2 = new GridBagConstraints();
		c2.gridx = 0;
		c2.gridy = 0;
		// Both panels are anchored top-left in their cells, so the shorter yes/no panel lines up
		// at the top next to the taller one.
		c2.anchor = GridBagConstraints.FIRST_LINE_START;
		// 10 px on the inner side of each panel gives a 20 px gap between them.
		c2.insets = new Insets(0, 0, 0, 10);
		
		// Left panel includes the no-opinion option; right panel has only yes and no.
		first.add(getYesNoOpinionPanel(true, language.yesNoExampleLeftSubTitle), c2);
		
		//Add second panel containin yes and no
		c2.gridx = 1;
		c2.insets = new Insets(0, 10, 0, 0);
		first.add(getYesNoOpinionPanel(false, language.yesNoExampleRightSubTitle), c2);
		
		this.add(first, BorderLayout.CENTER);
	
		this.setTitle(language.yesNoExampleMainTitle);
		this.setSize(400, 250);
		this.setLocationRelativeTo(null);
		this.setVisible(true);		
	}
	
	
	/**
	 * Returns a new panel containing the yes/no answers. Depending on the passed paramter also the no opinion is available.
	 * 
	 * @param withOpinion Parameter to specify whether a no opinion button is to be shown
	 * 
	 * @return
	 */
	private Component getYesNoOpinionPanel(boolean withOpinion, String title) {
		
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(BorderFactory.createTitledBorder(title));
		GridBagConstraints c = new GridBagConstraints();
		// Question and buttons are stretched to the panel width.
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(0, 0, 10, 0);
		
		JLabel question = new JLabel(language.yesNoQuestion);
		panel.add(question, c);
		
		// The group keeps the options mutually exclusive. Yes starts selected.
		ButtonGroup group = new ButtonGroup();
		JRadioButton yesButton = new JRadioButton(language.yesText, true);
		c.gridy = 1;
		// Resets the 10 px bottom gap that applied only to the question row.
		c.insets = new Insets(0, 0, 0, 0);
		group.add(yesButton);
		panel.add(yesButton, c);
		JRadioButton noButton = new JRadioButton(language.noText);
		c.gridy = 2;
		group.add(noButton);
		panel.add(noButton, c);
		
		if(withOpinion){
			JRadioButton noOpinionButton = new JRadioButton(language.noOpinionText);
			c.gridy = 3;
			// A 15 px top inset sets the no-opinion option apart from yes and no.
			c.insets = new Insets(15, 0, 0, 0);
			group.add(noOpinionButton);
			panel.add(noOpinionButton, c);
		}
		
		
		return panel;		
	}	

}
