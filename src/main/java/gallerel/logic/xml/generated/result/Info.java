package gallerel.logic.xml.generated.result;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The Info class represents the result of one element of the survey, as answered by the user.
 * <p>
 * It names the group and the element, when the group started, the answers given, the time it
 * took and the status of the question (the names of Enumeration.QuestionResult: ANSWERED,
 * IGNORED or TIMEDOUT).
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Info", propOrder = {"groupName", "startDate", "elementName", "answer", "time", "status"})
public class Info {

    /**
     * the name of the group the element belongs to
     */
    @XmlElement(required = true)
    protected String groupName;
    /**
     * the date and time the group started
     */
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startDate;
    /**
     * the name of the element
     */
    @XmlElement(required = true)
    protected String elementName;
    /**
     * the answers given, none when the element was not answered
     */
    protected List<Answer> answer;
    /**
     * the time the user took
     */
    protected int time;
    /**
     * the status of the question
     */
    @XmlElement(required = true)
    protected String status;

    /**
     * Gets the name of the group.
     *
     * @return the group name
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * Sets the name of the group.
     *
     * @param value the group name
     */
    public void setGroupName(String value) {
        this.groupName = value;
    }

    /**
     * Gets the date and time the group started.
     *
     * @return the start date
     */
    public XMLGregorianCalendar getStartDate() {
        return startDate;
    }

    /**
     * Sets the date and time the group started.
     *
     * @param value the start date
     */
    public void setStartDate(XMLGregorianCalendar value) {
        this.startDate = value;
    }

    /**
     * Gets the name of the element.
     *
     * @return the element name
     */
    public String getElementName() {
        return elementName;
    }

    /**
     * Sets the name of the element.
     *
     * @param value the element name
     */
    public void setElementName(String value) {
        this.elementName = value;
    }

    /**
     * Gets the answers of the element. The list is live: add to it to add an answer.
     *
     * @return a list of the answers
     */
    public List<Answer> getAnswer() {
        if (answer == null) {
            answer = new ArrayList<Answer>();
        }
        return this.answer;
    }

    /**
     * Gets the time the user took.
     *
     * @return the time
     */
    public int getTime() {
        return time;
    }

    /**
     * Sets the time the user took.
     *
     * @param value the time
     */
    public void setTime(int value) {
        this.time = value;
    }

    /**
     * Gets the status of the question.
     *
     * @return ANSWERED, IGNORED or TIMEDOUT
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the status of the question.
     *
     * @param value ANSWERED, IGNORED or TIMEDOUT
     */
    public void setStatus(String value) {
        this.status = value;
    }

}
