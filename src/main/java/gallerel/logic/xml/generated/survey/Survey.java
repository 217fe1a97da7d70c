package gallerel.logic.xml.generated.survey;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="Info"/>
 *         &lt;element ref="Group" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}long" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "info", "group" })
@XmlRootElement(name = "Survey")
public class Survey {

    // With FIELD access JAXB binds these fields directly, and the order in the XML follows
    // propOrder, so renaming a field means updating propOrder too. Info is required by the schema,
    // but the setter still accepts null.
    @XmlElement(name = "Info", required = true)
    protected Info info;
    // An empty or missing group list writes no Group elements, although the schema needs at least
    // one.
    @XmlElement(name = "Group")
    protected List<Survey.Group> group;
    // Long rather than long, so a missing id attribute reads as null instead of 0. Callers must
    // check it before unboxing.
    @XmlAttribute
    protected Long id;

    /**
     * Gets the value of the info property.
     * 
     * @return
     *     possible object is
     *     {@link Info }
     *     
     */
    public Info getInfo() {
        return info;
    }

    /**
     * Sets the value of the info property.
     * 
     * @param value
     *     allowed object is
     *     {@link Info }
     *     
     */
    public void setInfo(Info value) {
        this.info = value;
    }

    /**
     * Gets the value of the group property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the group property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Survey.Group }
     * 
     * 
     */
    public List<Survey.Group> getGroup() {
        // Creates the list on first call so callers never get null. The returned list is live, so
        // adding to it changes what gets marshalled.
        if (group == null) {
            group = new ArrayList<Survey.Group>();
        }
        return this.group;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setId(Long value) {
        this.id = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="groupName" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="startDate" type="{http://www.w3.org/2001/XMLSchema}date"/>
     *         &lt;element name="startTime" type="{http://www.w3.org/2001/XMLSchema}time"/>
     *         &lt;element name="repetitions" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="RepetitionDelay" type="Timespan"/>
     *         &lt;element name="ElementDelay" type="Timespan"/>
     *         &lt;element name="elementOrder" type="ElementOrderType"/>
     *         &lt;element name="Element" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "groupName", "startDate", "startTime", "repetitions", "repetitionDelay", "elementDelay", "elementOrder", "element" })
    public static class Group {

        // The required elements in Group are enforced only when schema validation is enabled.
        // Without it, missing ones are simply left null.
        @XmlElement(required = true)
        protected String groupName;
        @XmlElement(required = true)
        protected XMLGregorianCalendar startDate;
        @XmlElement(required = true)
        protected XMLGregorianCalendar startTime;
        // A primitive int, so a missing repetitions element reads as 0, and 0 is always written
        // out. Absence and an explicit zero cannot be told apart.
        protected int repetitions;
        // The XML element names "RepetitionDelay" and "ElementDelay" are capitalised, while the
        // field names are not. Only the name attribute ties them together.
        @XmlElement(name = "RepetitionDelay", required = true)
        protected Survey.Group.RepetitionDelay repetitionDelay;
        @XmlElement(name = "ElementDelay", required = true)
        protected Survey.Group.ElementDelay elementDelay;
        // Stored as plain text here, although the schema gives it the type ElementOrderType.
        // Nothing in this class checks the value against that type.
        @XmlElement(required = true)
        protected String elementOrder;
        // Bound to the Element class below, even though the schema fragment above types Element as
        // anyType.
        @XmlElement(name = "Element")
        protected List<Survey.Group.Element> element;

        /**
         * Gets the value of the groupName property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getGroupName() {
            return groupName;
        }

        /**
         * Sets the value of the groupName property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setGroupName(String value) {
            this.groupName = value;
        }

        /**
         * Gets the value of the startDate property.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getStartDate() {
            return startDate;
        }

        /**
         * Sets the value of the startDate property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setStartDate(XMLGregorianCalendar value) {
            this.startDate = value;
        }

        /**
         * Gets the value of the startTime property.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getStartTime() {
            return startTime;
        }

        /**
         * Sets the value of the startTime property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setStartTime(XMLGregorianCalendar value) {
            this.startTime = value;
        }

        /**
         * Gets the value of the repetitions property.
         * 
         */
        public int getRepetitions() {
            return repetitions;
        }

        /**
         * Sets the value of the repetitions property.
         * 
         */
        public void setRepetitions(int value) {
            this.repetitions = value;
        }

        /**
         * Gets the value of the repetitionDelay property.
         * 
         * @return
         *     possible object is
         *     {@link Survey.Group.RepetitionDelay }
         *     
         */
        public Survey.Group.RepetitionDelay getRepetitionDelay() {
            return repetitionDelay;
        }

        /**
         * Sets the value of the repetitionDelay property.
         * 
         * @param value
         *     allowed object is
         *     {@link Survey.Group.RepetitionDelay }
         *     
         */
        public void setRepetitionDelay(Survey.Group.RepetitionDelay value) {
            this.repetitionDelay = value;
        }

        /**
         * Gets the value of the elementDelay property.
         * 
         * @return
         *     possible object is
         *     {@link Survey.Group.ElementDelay }
         *     
         */
        public Survey.Group.ElementDelay getElementDelay() {
            return elementDelay;
        }

        /**
         * Sets the value of the elementDelay property.
         * 
         * @param value
         *     allowed object is
         *     {@link Survey.Group.ElementDelay }
         *     
         */
        public void setElementDelay(Survey.Group.ElementDelay value) {
            this.elementDelay = value;
        }

        /**
         * Gets the value of the elementOrder property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getElementOrder() {
            return elementOrder;
        }

        /**
         * Sets the value of the elementOrder property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setElementOrder(String value) {
            this.elementOrder = value;
        }

        // Lazily created like getGroup. The list is live, and its order is the order in which
        // elements are written.
        public List<Survey.Group.Element> getElement() {
            if (element == null) {
                element = new ArrayList<Survey.Group.Element>();
            }
            return this.element;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="value" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
         *         &lt;element name="unit" type="TimeUnit" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "value", "unit" })
        public static class RepetitionDelay {

            // Both value and unit are optional in the schema and read as null when absent. A delay
            // can therefore have a number without a unit, or a unit without a number.
            protected Integer value;
            // A free string here, although the schema types it as TimeUnit. Nothing in this class
            // checks it.
            protected String unit;

            /**
             * Gets the value of the value property.
             * 
             * @return
             *     possible object is
             *     {@link Integer }
             *     
             */
            public Integer getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             * 
             * @param value
             *     allowed object is
             *     {@link Integer }
             *     
             */
            public void setValue(Integer value) {
                this.value = value;
            }

            /**
             * Gets the value of the unit property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getUnit() {
                return unit;
            }

            /**
             * Sets the value of the unit property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setUnit(String value) {
                this.unit = value;
            }

        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="value" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
         *         &lt;element name="unit" type="TimeUnit" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "value", "unit" })
        public static class ElementDelay {

            // Same shape and null rules as RepetitionDelay: value and unit may each be null
            // independently.
            protected Integer value;
            protected String unit;

            /**
             * Gets the value of the value property.
             * 
             * @return
             *     possible object is
             *     {@link Integer }
             *     
             */
            public Integer getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             * 
             * @param value
             *     allowed object is
             *     {@link Integer }
             *     
             */
            public void setValue(Integer value) {
                this.value = value;
            }

            /**
             * Gets the value of the unit property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getUnit() {
                return unit;
            }

            /**
             * Sets the value of the unit property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setUnit(String value) {
                this.unit = value;
            }

        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "elementName", "elementType", "dependants", "instruction", "inputMethod", "dependency", "timeout", "signalType" })
        public static class Element {

            // elementName, elementType, instruction, InputMethod and Timeout are required by the
            // schema but not checked when values are set.
            @XmlElement(required = true)
            protected String elementName;
            @XmlElement(required = true)
            protected String elementType;
            // A primitive int, so a missing dependants element reads as 0 and cannot be told apart
            // from an explicit 0.
            protected int dependants;
            @XmlElement(required = true)
            protected String instruction;
            @XmlElement(name = "InputMethod", required = true)
            protected Survey.Group.Element.InputMethod inputMethod;
            // Optional and repeatable. When no Dependency elements are present the field stays
            // null until getDependency creates the list.
            @XmlElement(name = "Dependency")
            protected List<Survey.Group.Element.Dependency> dependency;
            @XmlElement(name = "Timeout", required = true)
            protected Survey.Group.Element.Timeout timeout;
            // Has no @XmlElement, so it is bound under its field name "signalType". It is null
            // when the element is absent.
            protected SignalType signalType;
            // A String attribute, unlike Survey's Long id. An element id is compared as text, for
            // example by Dependency.elementId.
            @XmlAttribute
            protected String id;

            /**
             * Gets the value of the elementName property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getElementName() {
                return elementName;
            }

            /**
             * Sets the value of the elementName property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setElementName(String value) {
                this.elementName = value;
            }

            /**
             * Gets the value of the elementType property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getElementType() {
                return elementType;
            }

            /**
             * Sets the value of the elementType property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setElementType(String value) {
                this.elementType = value;
            }

            /**
             * Gets the value of the dependants property.
             * 
             */
            public int getDependants() {
                return dependants;
            }

            /**
             * Sets the value of the dependants property.
             * 
             */
            public void setDependants(int value) {
                this.dependants = value;
            }

            /**
             * Gets the value of the instruction property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getInstruction() {
                return instruction;
            }

            /**
             * Sets the value of the instruction property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setInstruction(String value) {
                this.instruction = value;
            }

            /**
             * Gets the value of the inputMethod property.
             * 
             * @return
             *     possible object is
             *     {@link Survey.Group.Element.InputMethod }
             *     
             */
            public Survey.Group.Element.InputMethod getInputMethod() {
                return inputMethod;
            }

            /**
             * Sets the value of the inputMethod property.
             * 
             * @param value
             *     allowed object is
             *     {@link Survey.Group.Element.InputMethod }
             *     
             */
            public void setInputMethod(Survey.Group.Element.InputMethod value) {
                this.inputMethod = value;
            }

            /**
             * Gets the value of the dependency property.
             * 
             * <p>
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the dependency property.
             * 
             * <p>
             * For example, to add a new item, do as follows:
             * <pre>
             *    getDependency().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link Survey.Group.Element.Dependency }
             * 
             * 
             */
            public List<Survey.Group.Element.Dependency> getDependency() {
                // Creates the list on first call. Items added to the returned list are written as
                // Dependency elements in list order.
                if (dependency == null) {
                    dependency = new ArrayList<Survey.Group.Element.Dependency>();
                }
                return this.dependency;
            }

            /**
             * Gets the value of the timeout property.
             * 
             * @return
             *     possible object is
             *     {@link Survey.Group.Element.Timeout }
             *     
             */
            public Survey.Group.Element.Timeout getTimeout() {
                return timeout;
            }

            /**
             * Sets the value of the timeout property.
             * 
             * @param value
             *     allowed object is
             *     {@link Survey.Group.Element.Timeout }
             *     
             */
            public void setTimeout(Survey.Group.Element.Timeout value) {
                this.timeout = value;
            }

            /**
             * Gets the value of the signalType property.
             * 
             * @return
             *     possible object is
             *     {@link SignalType }
             *     
             */
            public SignalType getSignalType() {
                return signalType;
            }

            /**
             * Sets the value of the signalType property.
             * 
             * @param value
             *     allowed object is
             *     {@link SignalType }
             *     
             */
            public void setSignalType(SignalType value) {
                this.signalType = value;
            }

            /**
             * Gets the value of the id property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getId() {
                return id;
            }

            /**
             * Sets the value of the id property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setId(String value) {
                this.id = value;
            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             * <p>The following schema fragment specifies the expected content contained within this class.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element name="value" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
             *         &lt;element name="unit" type="TimeUnit" minOccurs="0"/>
             *       &lt;/sequence>
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "value", "unit" })
            public static class Timeout {

                // As with the other timespan classes, value and unit are both optional and may be
                // null separately.
                protected Integer value;
                protected String unit;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link Integer }
                 *     
                 */
                public Integer getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link Integer }
                 *     
                 */
                public void setValue(Integer value) {
                    this.value = value;
                }

                /**
                 * Gets the value of the unit property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getUnit() {
                    return unit;
                }

                /**
                 * Sets the value of the unit property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setUnit(String value) {
                    this.unit = value;
                }

            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             * <p>The following schema fragment specifies the expected content contained within this class.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element name="methodType" type="MethodType"/>
             *         &lt;element name="option" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
             *         &lt;element name="value" type="ValueSlider" maxOccurs="unbounded" minOccurs="0"/>
             *       &lt;/sequence>
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "methodType", "option", "value" })
            public static class InputMethod {

                // methodType is required. The meaning of option and value depends on which
                // MethodType is set here.
                @XmlElement(required = true)
                protected MethodType methodType;
                // A Boolean that is null when absent. Going by the MethodType comments, it selects
                // single or multiple answers for MULTIPLE_CHOICE, and the option set to true for
                // SLIDER.
                protected Boolean option;
                // Holds zero or more value elements as strings. The schema calls them ValueSlider,
                // but this class keeps no type on them beyond String.
                protected List<String> value;

                /**
                 * Gets the value of the methodType property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link MethodType }
                 *     
                 */
                public MethodType getMethodType() {
                    return methodType;
                }

                /**
                 * Sets the value of the methodType property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link MethodType }
                 *     
                 */
                public void setMethodType(MethodType value) {
                    this.methodType = value;
                }

                /**
                 * Gets the value of the option property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link Boolean }
                 *     
                 */
                public Boolean isOption() {
                    // Returns the Boolean as it is, so unboxing it directly throws
                    // NullPointerException when option was absent.
                    return option;
                }

                /**
                 * Sets the value of the option property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link Boolean }
                 *     
                 */
                public void setOption(Boolean value) {
                    this.option = value;
                }

                /**
                 * Gets the value of the value property.
                 * 
                 * <p>
                 * This accessor method returns a reference to the live list,
                 * not a snapshot. Therefore any modification you make to the
                 * returned list will be present inside the JAXB object.
                 * This is why there is not a <CODE>set</CODE> method for the value property.
                 * 
                 * <p>
                 * For example, to add a new item, do as follows:
                 * <pre>
                 *    getValue().add(newItem);
                 * </pre>
                 * 
                 * 
                 * <p>
                 * Objects of the following type(s) are allowed in the list
                 * {@link String }
                 * 
                 * 
                 */
                public List<String> getValue() {
                    // Created lazily like the other lists. An empty list writes no value elements.
                    if (value == null) {
                        value = new ArrayList<String>();
                    }
                    return this.value;
                }

            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             * <p>The following schema fragment specifies the expected content contained within this class.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element name="elementId" type="{http://www.w3.org/2001/XMLSchema}string"/>
             *         &lt;element name="answer" type="{http://www.w3.org/2001/XMLSchema}string"/>
             *       &lt;/sequence>
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "elementId", "answer" })
            public static class Dependency {

                // Both fields are required by the schema. elementId is matched as text against an
                // Element id, and answer as text against the given answer.
                @XmlElement(required = true)
                protected String elementId;
                @XmlElement(required = true)
                protected String answer;

                /**
                 * Gets the value of the elementId property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getElementId() {
                    return elementId;
                }

                /**
                 * Sets the value of the elementId property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setElementId(String value) {
                    this.elementId = value;
                }

                /**
                 * Gets the value of the answer property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getAnswer() {
                    return answer;
                }

                /**
                 * Sets the value of the answer property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setAnswer(String value) {
                    this.answer = value;
                }

            }

        }

    }

}
