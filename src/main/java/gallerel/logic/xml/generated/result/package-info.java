/**
 * Places every XML element of the result classes in one qualified namespace.
 */
@XmlSchema(namespace = "http://xml.example/gallerel", elementFormDefault = XmlNsForm.QUALIFIED)
package gallerel.logic.xml.generated.result;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
