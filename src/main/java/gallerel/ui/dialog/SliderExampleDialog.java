/*
 * Shows a modal example of how a slider question is answered: a localised heading above a titled
 * panel holding a sample question, a slider and texts for its two ends. showDialog builds
 * everything and then blocks in setVisible until the user closes the dialog. The slider's value is
 * never read.
 */
package gallerel.ui.dialog;

import gallerel.ui.Access;
import gallerel.ui.UIFont;
import gallerel.ui.localization.Language;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;

/**
 * This dialog presents an example for the slider question type on how to enter the answer.
 */
public class SliderExampleDialog extends JDialog implements ExampleDialog{

	private static final long serialVersionUID = 4673185965781576480L;

	private Language language = Access.getInstance().getMainWindow().getLanguage();

	/**
	 * Create new instance of the dialog
	 */
	public SliderExampleDialog(){
		super(Access.getInstance().getMainWindow().getMainFrame(), true);
		
	}


	@Override
	public void showDialog() {
		
		this.setLayout(new BorderLayout());
		
		//Init heading label
		JLabel heading = new JLabel(language.sliderExampleExplanation, SwingConstants.CENTER);
		heading.setFont(UIFont.getHeaderFont());
			
		
		JPanel centerPanel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(10, 10, 10, 10);
		centerPanel.add(heading, c);
		
		//And add to dialog
		this.add(centerPanel, BorderLayout.NORTH);
		
		//Panel that explains the functionality
		c.gridy = 2;
		centerPanel.add(getSliderPanel(), c);
	
		
		this.setTitle(language.sliderExampleMainTitle);
		this.setSize(400, 250);
		this.setLocationRelativeTo(null);
		this.setVisible(true);	
		
	}
	
	private Component getSliderPanel() {

		// Three equal rows: the question, the slider, and the row with the end texts.
		JPanel sliderPanel = new JPanel(new GridLayout(3, 1));
		sliderPanel.setBorder(BorderFactory.createTitledBorder(language.sliderSubTitle));
		
		JLabel question = new JLabel(language.sliderQuestion, SwingConstants.CENTER);
		question.setFont(UIFont.getBodyFont());
		sliderPanel.add(question);
		

		// A default JSlider runs from 0 to 100 starting at 50, so major ticks fall at 0, 20, 40,
		// 60, 80 and 100 and minor ticks every 5; only the ticks are painted, not numbers.
		JSlider slider = new JSlider();
		slider.setMajorTickSpacing(20);
		slider.setMinorTickSpacing(5);
		slider.setPaintTicks(true);
		sliderPanel.add(slider);
		
		JPanel numberPanel = new JPanel(new BorderLayout());
		
		// BorderLayout pins the two texts to the far left and right, under the slider's two ends.
		JLabel leftLabel = new JLabel(language.sliderLeftText, SwingConstants.LEFT);
		leftLabel.setFont(UIFont.getTinyFont());
		numberPanel.add(leftLabel, BorderLayout.WEST);
			
		JLabel rightLabel = new JLabel(language.sliderRightText, SwingConstants.RIGHT);
		rightLabel.setFont(UIFont.getTinyFont());
		numberPanel.add(rightLabel, BorderLayout.EAST);
		
		sliderPanel.add(numberPanel);
		
		return sliderPanel;
	}
	

}
