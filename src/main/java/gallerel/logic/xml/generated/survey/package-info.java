/**
 * Puts the package's XML bindings in one namespace with qualified local element names.
 */
@XmlSchema(namespace = "http://ablab03.cs.uit.no/gallerel", elementFormDefault = XmlNsForm.QUALIFIED)
package gallerel.logic.xml.generated.survey;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
