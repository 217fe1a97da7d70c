package gallerel.logic.xml.generated.result;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Answer class represents the "answer" of an element in the survey.
 * <p>
 * An XML objects consists of a answer String that represents the output from the client.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Answer", propOrder = {"answer"})
public class Answer {

    /**
     * the answer from the client
     */
    @XmlElement(required = true)
    protected String answer;

    /**
     * Get the answer of the element.
     * 
     * @return a string with the users answers
     */
    public String getAnswer() {
        // The answer is marked required for the schema. Unmarshalling without schema validation
        // still leaves it null when the element is absent.
        return answer;
    }

    /**
     * Set the answer from the user when filling out the survey.
     * 
     * @param value a string with the answer
     */
    public void setAnswer(String value) {
        this.answer = value;
    }

}
