package gallerel.logic.xml.generated.survey;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the gallerel.logic.xml.generated.survey package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups.  Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: gallerel.logic.xml.generated.survey
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Info }
     * 
     */
    public Info createInfo() {
        // Each factory method returns a new empty instance with every field null, zero or false,
        // and no defaults are filled in.
        return new Info();
    }

    /**
     * Create an instance of {@link Survey.Group.RepetitionDelay }
     * 
     */
    public Survey.Group.RepetitionDelay createSurveyGroupRepetitionDelay() {
        // RepetitionDelay and ElementDelay have identical fields but are separate types, so one
        // cannot be assigned where the other is expected.
        return new Survey.Group.RepetitionDelay();
    }

    /**
     * Create an instance of {@link Survey.Group }
     * 
     */
    public Survey.Group createSurveyGroup() {
        return new Survey.Group();
    }

    /**
     * Create an instance of {@link Survey.Group.ElementDelay }
     * 
     */
    public Survey.Group.ElementDelay createSurveyGroupElementDelay() {
        return new Survey.Group.ElementDelay();
    }

    /**
     * Create an instance of {@link Survey.Group.Element.Dependency }
     * 
     */
    public Survey.Group.Element.Dependency createSurveyGroupElementDependency() {
        return new Survey.Group.Element.Dependency();
    }

    /**
     * Create an instance of {@link Survey }
     * 
     */
    public Survey createSurvey() {
        // The new Survey has no Info and no id. Its group list only appears once getGroup is
        // called, so it starts out empty even though the schema needs at least one Group.
        return new Survey();
    }

    /**
     * Create an instance of {@link Survey.Group.Element.Timeout }
     * 
     */
    public Survey.Group.Element.Timeout createSurveyGroupElementTimeout() {
        return new Survey.Group.Element.Timeout();
    }

    /**
     * Create an instance of {@link Survey.Group.Element.InputMethod }
     * 
     */
    public Survey.Group.Element.InputMethod createSurveyGroupElementInputMethod() {
        return new Survey.Group.Element.InputMethod();
    }

    /**
     * Create an instance of {@link Survey.Group.Element }
     * 
     */
    public Survey.Group.Element createSurveyGroupElement() {
        // Element lists, Dependency lists and InputMethod value lists are likewise created only on
        // first access.
        return new Survey.Group.Element();
    }

}
