package gallerel.logic.xml.generated.result;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The ObjectFactory class provides creator methods for all of the other result classes.
 * <p>
 * This is necessary for working with JAXB generated XML/Java objects.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Creates a new ObjectFactory object
     */
    public ObjectFactory() {
    }

    /**
     * Creates a new Result object
     * 
     * @return a Result 
     */
    public Result createResult() {
        // JAXB finds this @XmlRegistry through the package name given to JAXBContext.newInstance.
        // Each create method supplies a type the result context can bind.
        return new Result();
    }

    /**
     * Creates a new Answer object
     * 
     * @return an Answer object
     */
    public Answer createAnswer() {
        return new Answer();
    }

    /**
     * Creates a new Info object
     * @return an Info object
     */
    public Info createInfo() {
        return new Info();
    }

}
