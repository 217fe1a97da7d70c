package gallerel.logic.xml.generated.result;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Result class represents the whole survey with all its groups and elements of the result from a user.
 * <p>
 * The sender property describes the ID of the user.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"info", "sender", "surveyId"})
@XmlRootElement(name = "Result")
public class Result {

    // There is no setter. getInfo creates the list on first use, so callers never get null and add
    // entries to the returned list.
    protected List<Info> info;
    // Primitive fields, so a missing sender or surveyId element unmarshals as 0. propOrder fixes
    // the output order as info, sender, surveyId.
    protected long sender;
    protected long surveyId;

    /**
     * Get gets the elements from the result.
     *
     * @return a list of all result elements
     */
    public List<Info> getInfo() {
        if (info == null) {
            info = new ArrayList<Info>();
        }
        return this.info;
    }

    /**
     * Get gets the id of the user
     *
     * @return a long representing the id of the user
     */
    public long getSender() {
        return sender;
    }

    /**
     * Sets the sender.
     *
     * @param value a long representing the user's ID
     */
    public void setSender(long value) {
        this.sender = value;
    }

    /**
     * Gets the id of the survey.
     *
     * @return the id as a long
     */
    public long getSurveyId() {
        return surveyId;
    }

    /**
     * Sets the id of the survey
     *
     * @param value the id of the survey we are responsed on.
     */
    public void setSurveyId(long value) {
        this.surveyId = value;
    }
}
