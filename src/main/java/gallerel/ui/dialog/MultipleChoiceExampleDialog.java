/*
 * Builds and shows a modal dialog, owned by the main frame, that shows one localized three-choice
 * question twice side by side. The left copy uses check boxes and the right copy uses radio
 * buttons, so the two ways of answering can be compared. showDialog lays out the header text and
 * both copies, and getMultipleChoicePanel builds each copy from a flag. All labels come from the
 * Language object read when the dialog is created.
 */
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
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
*	A dialog which displays two multiple choice field examples
*
*/
public class MultipleChoiceExampleDialog extends JDialog implements ExampleDialog{

	private static final long serialVersionUID = -8661253570759011429L;
	
	
	private Access access = Access.getInstance();
	/**
	 * Field initializers run after the super call, so the language is read once per dialog
	 * instance.
	 */
	private Language language = access.getMainWindow().getLanguage();
	
//===== CONSTRUCTOR =====
	
	/**
	*	Constructor
	*/
	public MultipleChoiceExampleDialog(){
		super(Access.getInstance().getMainWindow().getMainFrame(), true);
	}
	
	
//===== METHODS =====
	
	/* (non-Javadoc)
	 * @see gallerel.ui.dialog.ExampleDialog#showDialog()
	 */
	@Override
	public void showDialog(){
		this.setLayout(new BorderLayout());
		
		// Add the general explanatory text
		JLabel label = new JLabel(language.multipleChoiceExplanation, SwingConstants.CENTER);
		label.setFont(UIFont.getHeaderFont());
		JPanel headerPanel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(10, 10, 10, 10);
		headerPanel.add(label, c);
		this.add(headerPanel, BorderLayout.NORTH);
	
		// Add the two multiple choice examples
		JPanel mainPanel = new JPanel(new GridBagLayout());
		// One constraints object serves both cells, which works because GridBagLayout copies the
		// constraints on each add. The right inset of 10 on the left cell and the left inset of 10
		// on the right cell leave a 20-pixel gap between the copies. FIRST_LINE_START keeps both
		// copies top-aligned.
		GridBagConstraints d = new GridBagConstraints();
		d.gridx = 0;
		d.gridy = 0;
		d.anchor = GridBagConstraints.FIRST_LINE_START;
		d.insets = new Insets(0, 0, 0, 10);
		mainPanel.add(getMultipleChoicePanel(true, language.multipleChoiceExampleLeftSubTitle), d);
		d.gridx = 1;
		d.insets = new Insets(0, 10, 0, 0);
		mainPanel.add(getMultipleChoicePanel(false, language.multipleChoiceExampleRightSubTitle), d);
		this.add(mainPanel, BorderLayout.CENTER);
		
		this.setTitle(language.multipleChoiceExampleMainTitle);
		this.setSize(400, 250);
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}
	
	/**
	*	Creates a multiple choice example panel
	* 
	*	@param checkBoxes true if the panel uses checkboxes, false for radio buttons
	*	@param title the title of the panel
	*	@return a JPanel displaying a multiple choice question
	*/
	private Component getMultipleChoicePanel(boolean checkBoxes, String title){
		JPanel multipleChoice = new JPanel(new GridBagLayout());
		multipleChoice.setBorder(BorderFactory.createTitledBorder(title));
		GridBagConstraints d = new GridBagConstraints();
		d.fill = GridBagConstraints.HORIZONTAL;
		d.gridx = 0;
		d.gridy = 0;
		// A bottom inset of 10 sets the question apart from its choices; the inset is reset to
		// zero at the first choice and stays zero for the rest.
		d.insets = new Insets(0, 0, 10, 0);
		multipleChoice.add(new JLabel(language.multipleChoiceQuestion), d);
		if (checkBoxes){
			// The first and third boxes start checked, showing that check boxes allow several
			// answers at once.
			JCheckBox choice1 = new JCheckBox(language.multipleFirstChoice, true);
			d.gridy = 1;
			d.insets = new Insets(0, 0, 0, 0);
			multipleChoice.add(choice1, d);
			JCheckBox choice2 = new JCheckBox(language.multipleSecondChoice);
			d.gridy = 2;
			multipleChoice.add(choice2, d);
			JCheckBox choice3 = new JCheckBox(language.multipleThirdChoice, true);
			d.gridy = 3;
			multipleChoice.add(choice3, d);
		}
		else{
			// The group lets only one radio button be selected at a time, so only the first starts
			// selected.
			ButtonGroup group = new ButtonGroup();
			JRadioButton choice1 = new JRadioButton(language.multipleFirstChoice, true);
			d.gridy = 1;
			d.insets = new Insets(0, 0, 0, 0);
			group.add(choice1);
			multipleChoice.add(choice1, d);
			JRadioButton choice2 = new JRadioButton(language.multipleSecondChoice);
			d.gridy = 2;
			group.add(choice2);
			multipleChoice.add(choice2, d);
			JRadioButton choice3 = new JRadioButton(language.multipleThirdChoice);
			d.gridy = 3;
			group.add(choice3);
			multipleChoice.add(choice3, d);
		}
		
		return multipleChoice;
	}

}
