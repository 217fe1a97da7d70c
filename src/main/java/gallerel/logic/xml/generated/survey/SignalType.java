package gallerel.logic.xml.generated.survey;

import javax.xml.bind.annotation.XmlEnum;

/**
 * A set of possible signals the phone can give to signal the user.
 *
 */
@XmlEnum
public enum SignalType {

    /**
     * The device makes a short vibration
     */
    VIBRATE,

    /**
     * The device makes a beep
     */
    BEEP,

    /**
     * The device does nothing
     */
    NONE;

    /**
     * Same rule as MethodType: the XML text equals the constant name, for example "VIBRATE".
     */
    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for any text other than the three constant names.
     */
    public static SignalType fromValue(String v) {
        return valueOf(v);
    }

}
