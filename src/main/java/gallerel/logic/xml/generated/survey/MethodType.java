package gallerel.logic.xml.generated.survey;

import javax.xml.bind.annotation.XmlEnum;

/**
 * The values available for the input method a survey element can require of the user
 *
 */
@XmlEnum
public enum MethodType {


    /**
     * Simply enough, yes / no / don't know answers
     */
    YES_NO_DONT_KNOW,

    /**
     * A free text field
     */
    FREE_TEXT,

    /**
     * Multiple choice - one or more than one answer possible (dependant on "option")
     */
    MULTIPLE_CHOICE,

    /**
     * A slider with a set of predefined values. Signified by the option set set to true.
     */
    SLIDER,

    /**
     * The user is given no input method because the program presents the answer through other means (for example location)
     */
    AUTOMATIC,

    /**
     * The application of the default value.
     */
    DEFAULT;

    /**
     * Returns the constant name unchanged, so the XML text must match the Java spelling exactly,
     * for example "FREE_TEXT".
     */
    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for unknown or differently cased text, and
     * NullPointerException for null.
     */
    public static MethodType fromValue(String v) {
        return valueOf(v);
    }

}
