package gallerel.ui;

import java.awt.Font;

/**
 * A dedicated class to contain object fonts for various uses and to ensure
 * consistency, while reducing the amount of objects needed to be created.
 * 
 */

public class UIFont {


    /**
     * Shared Font instances, fixed at class load. The sizes are 12 points for headers, 11 for body
     * text and 9 for tiny text. Java substitutes a default font if "Times" is not available.
     */
    private static final Font headerFont = new Font("Times", Font.BOLD, 12);
    private static final Font bodyFont = new Font("Times", Font.PLAIN, 11);
    private static final Font tinyFont = new Font("Times", Font.PLAIN, 9);

    /**
     * Style variants of the body and header sizes. Use deriveFont to get other sizes rather than
     * changing these.
     */
    private static final Font italicBodyFont = new Font("Times", Font.ITALIC, 11);
    private static final Font boldBodyFont = new Font("Times", Font.BOLD, 11);
    private static final Font italicHeaderFont = new Font("Times", Font.ITALIC, 12);




    /**
     * Returns The font to be used for small and tiny texts.
     * @return Tiny size Font
     */
    public static Font getTinyFont() {return tinyFont;}

    /**
     * Returns the font to be used for header text in the application.
     * @return Header Font
     */
    public static Font getHeaderFont() {return headerFont;}

    /**
     * Returns the standard font to be used in the application
     * @return Body Font
     */
    public static Font getBodyFont() {return bodyFont;}

    /**
     * Returns an italic Font
     * @return Italic Font
     */
    public static Font getItalicBodyFont() {
        return italicBodyFont;
    }

    /**
     * Returns a bold Font
     * @return Bold Font
     */
    public static Font getBoldBodyFont() {
        return boldBodyFont;
    }

    /**
     * Returns an italic header font
     * @return Italic Header Font
     */
    public static Font getItalicHeaderFont() {
        return italicHeaderFont;
    }
}
