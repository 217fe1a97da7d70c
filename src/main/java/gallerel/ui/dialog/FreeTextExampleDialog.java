/*
 * A modal dialog over the main frame that shows two side-by-side sample panels for a free-text
 * question. Each panel puts the same question label above a sample input, which is a multi-line
 * text area on the left and a single-line text field on the right. All text comes from the main
 * window's current language. showDialog builds the whole layout, sizes it and blocks until the
 * dialog closes.
 */
package gallerel.ui.dialog;

import gallerel.ui.Access;
import gallerel.ui.UIFont;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
   Creates a dialog that shows examples of a Free 
 Text Question input method.
*/
public class FreeTextExampleDialog extends JDialog implements ExampleDialog 
{
    private static final long serialVersionUID = -6563824319671617861L;
    /**
     * Reads the Access singleton once at construction and reuses it for every language lookup.
     */
    private Access access = Access.getInstance();
    
    public FreeTextExampleDialog()
    {
        // The true argument makes the dialog modal, so setVisible(true) in showDialog blocks until
        // the dialog closes.
        super(Access.getInstance().getMainWindow().getMainFrame(), true);
    }
    
    public void showDialog()
    {
        setLayout(new BorderLayout());
        
        // label, component1: main title
        JLabel component1 = new JLabel(access.getMainWindow().getLanguage().freeTextExplanation, JLabel.CENTER);
        component1.setFont(UIFont.getHeaderFont());
        
        // panel, component2 : north 
        JPanel component2 = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        // A 10-pixel margin on every side of the centred header label.
        gbc.insets = new Insets(10, 10, 10, 10);
        component2.add(component1, gbc);
        
        add(component2, BorderLayout.NORTH);
        
        
        // componentpanel, component3: center 
        JPanel component3 = new JPanel(new GridBagLayout());
        
        // left panel
        GridBagConstraints gbcPanel = new GridBagConstraints();
        gbcPanel.gridx = 0;
        gbcPanel.gridy = 0;
        // Pins the left sample to the top-left corner of its cell when the two samples differ in
        // height.
        gbcPanel.anchor = GridBagConstraints.FIRST_LINE_START;
        gbcPanel.insets = new Insets(0, 0, 0, 10);
        
        // left panel, center
        component3.add(getFreeTextMultilinePanel(true, 
                access.getMainWindow().getLanguage().freeTextExampleLeftSubTitle), gbcPanel);
        // right panel
        gbcPanel.gridx = 1;
        // Reusing gbcPanel is fine because GridBagLayout copies the constraints on add. Only the
        // column and the gap side change, which leaves a 20-pixel gap between the samples.
        gbcPanel.insets = new Insets(0, 10, 0, 0);
        
        component3.add(getFreeTextMultilinePanel(false, 
                access.getMainWindow().getLanguage().freeTextExampleRightSubTitle), gbcPanel);

        add(component3, BorderLayout.CENTER);
        
        setTitle(access.getMainWindow().getLanguage().freeTextExampleMainTitle);
        // Fixed 400x250 size. A null parent for setLocationRelativeTo centres the dialog on the
        // screen.
        setSize(400,250);
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    
    // panel: free text example
    private Component getFreeTextMultilinePanel(boolean multiline, String title)
    {
        // Two equal-height rows: the question label on top and the sample input below.
        JPanel freeTextPanel = new JPanel(new GridLayout(2,1));
        freeTextPanel.setBorder(BorderFactory.createTitledBorder(title));
        
        // label: question
        freeTextPanel.add(new JLabel(
                access.getMainWindow().getLanguage().freeTextQuestion));
        
        JComponent component = null;
        
        // true gives a JTextArea prefilled with the multi-line sample text; false gives a
        // JTextField prefilled with the single-line sample.
        if(multiline) {
            JTextArea freeTextInputMultiline = new JTextArea(
                    access.getMainWindow().getLanguage().freeTextMultiline);
            freeTextInputMultiline.setFont(UIFont.getBodyFont());
            component = freeTextInputMultiline;
        } else {
            JTextField freeTextInputSingleLine = new JTextField(
                    access.getMainWindow().getLanguage().freeTextSingleLine);
            freeTextInputSingleLine.setFont(UIFont.getBodyFont());
            component = freeTextInputSingleLine;
        }
        
        freeTextPanel.add(component);
        
        return freeTextPanel;
    }
}
