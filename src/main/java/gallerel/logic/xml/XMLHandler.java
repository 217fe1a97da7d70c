/*
 * Turns the survey being edited into XML stored through the database component, and turns stored
 * or received XML back into generated objects. saveCurrentSurvey reads the current survey from
 * Access. It builds a generated Survey from createSurveyInfo and gatherSurveyGroups, marshals it
 * to bytes in memory, and hands them to storeSurveyXML under the survey's id. openSurvey fetches
 * those bytes by id and unmarshals them, while interpretResult unmarshals result bytes passed in
 * by the caller. All three share the single instance's database component, and parsing failures
 * are logged and reported as false or null rather than thrown.
 */
package gallerel.logic.xml;

import argos.naming.NamingService;

import gallerel.logic.survey.ElementProperties;
import gallerel.logic.survey.GroupProperties;
import gallerel.logic.survey.SurveyProperties;
import gallerel.logic.xml.generated.result.Result;
import gallerel.logic.xml.generated.survey.Info;
import gallerel.logic.xml.generated.survey.MethodType;
import gallerel.logic.xml.generated.survey.ObjectFactory;
import gallerel.logic.xml.generated.survey.Survey;
import gallerel.ui.Access;
import gallerel.ui.tree.SurveyTreeNode;

import solrevia.DBComponent;
import solrevia.exception.SurveyNotFoundException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Handles all the XML I/O of this project again the DataBase.
 *
 */
public class XMLHandler {
    public final static Logger logger = Logger.getLogger(XMLHandler.class.getName());
    private static XMLHandler instance;
    private DBComponent dbComponent;

    /*
     * Singleton pattern because we only want one instance of this class.
     */

    private XMLHandler() {
        // The component is looked up once, when the single instance is built, so every later save
        // and open goes through this same object.
        dbComponent = (DBComponent) NamingService.getInstance().getComponentByName("DBComponent");
    }

    /**
     * Builds the instance on the first call and returns that same instance on every later call.
     */
    public static XMLHandler getInstance() {
        if (instance == null) {
            instance = new XMLHandler();
        }

        return instance;
    }

    /**
     * Generates an XML representation of the current survey, based on its
     * properties and its treemodel. This is then saved in the database through
     * the DB component. Problems while marshalling or storing are only logged.
     *
     * @return false if the JAXB context could not be created, true otherwise
     */
    public boolean saveCurrentSurvey() {
        JAXBContext context;

        try {
           
            // A new context is built from the generated survey package on every save; if that
            // fails, control jumps to the outer catch and the method returns false.
            context = JAXBContext.newInstance("gallerel.logic.xml.generated.survey", this.getClass().getClassLoader());
            Marshaller marshaller = context.createMarshaller();
            // Set the output to be formatted
            // http://docs.oracle.com/javaee/5/tutorial/doc/bnbaf.html
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE); // XXX Turn this off?
            Survey survey = (new ObjectFactory()).createSurvey();
            // The id is read once and used both as the id inside the XML and as the database key,
            // so the stored document and its key match.
            long id = Access.getInstance().getCurrentSurvey().getSurveyProperties().getId();
            survey.setId(id);
            survey.setInfo(createSurveyInfo());
            // Groups are appended to the survey's own live list, so they end up in the marshalled
            // output in tree order.
            gatherSurveyGroups(survey);
            ByteArrayOutputStream bao = null;

            // Marshalling and storing failures are logged and give false.
            try {
                // The whole document is marshalled into memory first, so storeSurveyXML is only
                // called with complete bytes, and a marshalling error returns before anything is
                // stored.
                bao = new ByteArrayOutputStream();
                marshaller.marshal(survey, bao);
                dbComponent.storeSurveyXML(id, bao.toByteArray());
            } catch (JAXBException ex) {
                logger.log(Level.SEVERE, "Unexpected problem during parsing", ex);
                return false;
            } catch (IllegalArgumentException iae) {
                logger.log(Level.SEVERE, "Illegal arguments given to the marshaller", iae);
                return false;
            } catch (SurveyNotFoundException e) {
                // This comes from storeSurveyXML when the database has no survey under this id; it
                // is logged and gives false instead of propagating.
                logger.log(Level.SEVERE, "Did not find survey with id: " + id, e);
                return false;
            } finally {
                try {
                    // Closing a ByteArrayOutputStream releases nothing, so ignoring the
                    // IOException loses no data.
                    bao.close();
                } catch (IOException ignore) { }
            }
            // True is reached only after the store call returned without an exception.
            return true;
        } catch (JAXBException e) {
            logger.log(Level.SEVERE, "Unable to create JAXBContext.", e);
        }
        return false;
    }

    /**
     * Each direct child of the tree root is cast to GroupProperties and each of its children to
     * ElementProperties, so any other node type there throws ClassCastException.
     */
    private void gatherSurveyGroups(Survey survey) {
        List<Survey.Group> surveyGroups = survey.getGroup();
        for (SurveyTreeNode node : Access.getInstance().getCurrentSurvey().getSurveyProperties().getSurveyTreeNodeRoot().getChildren()) {
            GroupProperties gp = (GroupProperties) node.getProperties();

            Survey.Group surveyGroup = new Survey.Group();
            surveyGroup.setGroupName(gp.getName());
            surveyGroup.setRepetitions(gp.getRepetitions());
            // The element order and delay units are written as their string form, and reading the
            // XML back must map these strings to the same values.
            surveyGroup.setElementOrder(gp.getElementOrder().toString());

            // Setting the delays
            Survey.Group.ElementDelay groupElementDelay  = new Survey.Group.ElementDelay();
            groupElementDelay.setValue(gp.getElementDelay().getValue());
            groupElementDelay.setUnit(gp.getElementDelay().getUnit().toString());
            surveyGroup.setElementDelay(groupElementDelay);
            
            Survey.Group.RepetitionDelay groupRepetitionDelay = new Survey.Group.RepetitionDelay();
            groupRepetitionDelay.setValue(gp.getRepetitionDelay().getValue());
            groupRepetitionDelay.setUnit(gp.getRepetitionDelay().getUnit().toString());
            surveyGroup.setRepetitionDelay(groupRepetitionDelay);

            try {
                
                // Setting the date and time
                DatatypeFactory dataTypeFactory = DatatypeFactory.newInstance();
                // The start moment is split into two XML calendars: one with only day, month and
                // year, and one with only hour, minute and second. No time zone is set, so neither
                // value carries an offset.
                XMLGregorianCalendar xmlGregorianCalendar = dataTypeFactory.newXMLGregorianCalendar();
                Calendar startTime = gp.getStartTime();
                xmlGregorianCalendar.setDay(startTime.get(Calendar.DAY_OF_MONTH));
                // Calendar.MONTH counts from 0, so an index of 11 is written as 12.
                xmlGregorianCalendar.setMonth(startTime.get(Calendar.MONTH) + 1); // Month in gregorian calendar starts at 1
                xmlGregorianCalendar.setYear(startTime.get(Calendar.YEAR));
                surveyGroup.setStartDate(xmlGregorianCalendar);
                // A fresh calendar is taken so that the time value carries no date fields from the
                // one above.
                xmlGregorianCalendar = dataTypeFactory.newXMLGregorianCalendar();
                
                // HOUR_OF_DAY is the 24-hour value, so 3 PM is written as 15.
                xmlGregorianCalendar.setHour(startTime.get(Calendar.HOUR_OF_DAY));
                xmlGregorianCalendar.setMinute(startTime.get(Calendar.MINUTE));
                xmlGregorianCalendar.setSecond(startTime.get(Calendar.SECOND));
                surveyGroup.setStartTime(xmlGregorianCalendar);

                List<SurveyTreeNode> nodes = node.getChildren();
                List<Survey.Group.Element> surveyElements = surveyGroup.getElement();

                // Setting all the elements of this group.
                for (SurveyTreeNode n : nodes) {
                    Survey.Group.Element element = new Survey.Group.Element();
                    ElementProperties elementProps = (ElementProperties) n.getProperties();
                    element.setElementName(elementProps.getName());
                    element.setElementType(elementProps.getPropertyType().toString());
                    // The element id is the UUID's string form; dependencies below refer to other
                    // elements by the same string form, so the two must stay consistent.
                    element.setId(elementProps.getUuid().toString());
                    element.setDependants(elementProps.getDependants());
                    
                    // Info about the input method.
                    ElementProperties.InputMethodInfo inputMethodInfo = elementProps.getInputMethodInfo();
                    Survey.Group.Element.InputMethod inputMethod = new Survey.Group.Element.InputMethod();
                    // The type is first copied as given; the switch below overwrites it only for
                    // YES_NO_DONT_KNOW.
                    inputMethod.setMethodType(inputMethodInfo.getInputMethod());

                    // MULTIPLE_CHOICE and YES_NO_DONT_KNOW share one branch, and a yes/no element
                    // is written out as MULTIPLE_CHOICE with its choices listed, so the XML never
                    // contains YES_NO_DONT_KNOW. The option flag means multiple answers for choice
                    // elements and multiline for FREE_TEXT.
                    switch (inputMethodInfo.getInputMethod()) {
                        case MULTIPLE_CHOICE:
                            // There is no break here because we wan't to add the choices to
                            // a multiple choise form aswell.
                        case YES_NO_DONT_KNOW:
                            if (inputMethodInfo.getInputMethod().equals(MethodType.YES_NO_DONT_KNOW)) {
                                inputMethod.setMethodType(MethodType.MULTIPLE_CHOICE);
                            }
                            inputMethod.setOption(inputMethodInfo.isMultipleAnswers());

                            List<String> choices = inputMethodInfo.getChoices();
                            List<String> elementsForMethod = inputMethod.getValue();

                            for (String choice : choices) {
                                elementsForMethod.add(choice);
                            }

                            break;
                        case FREE_TEXT:
                            inputMethod.setOption(inputMethodInfo.isMultiline());
                            break;
                        case SLIDER:
                            // Slider values are stored by position: left label, right label, then
                            // the step count as text. For example, 5 steps gives "5" as the third
                            // value, so readers must rely on this order.
                            List<String> sliderList = inputMethod.getValue();
                            sliderList.add(inputMethodInfo.getLeftLabelText());
                            sliderList.add(inputMethodInfo.getRightLabelText());
                            sliderList.add(Integer.valueOf(inputMethodInfo.getSteps()).toString());
                    default:
                            break;
                    }

                    element.setInputMethod(inputMethod);
                    
                    // Info about signal elements.
                    if (inputMethodInfo.getInputMethod().compareTo(MethodType.AUTOMATIC) != 0) {
                        element.setSignalType(elementProps.getSignalType());
                        List<Survey.Group.Element.Dependency> elementDependency = element.getDependency();
                        List<ElementProperties.Dependency> dependencies = elementProps.getDependencies();
                        
                        // A null dependency list is treated as having no dependencies.
                        if (dependencies != null) {
                            for (ElementProperties.Dependency dep : dependencies) {
                                Survey.Group.Element.Dependency elDep = new Survey.Group.Element.Dependency();
                                elDep.setAnswer(dep.getAnswer());
                                elDep.setElementId(dep.getId().toString());
                                elementDependency.add(elDep);
                            }
                        }
                        
                        // Setting timeout info.
                        Survey.Group.Element.Timeout timeout = new Survey.Group.Element.Timeout();
                        // A non-AUTOMATIC element needs a timeout, or this line throws
                        // NullPointerException.
                        timeout.setUnit(elementProps.getTimeout().getUnit().toString());
                        timeout.setValue(elementProps.getTimeout().getValue());
                        element.setTimeout(timeout);
                        element.setInstruction(elementProps.getInstruction());
                    }

                    // Add all generated elements for this group to the survey
                    surveyElements.add(element);
                }

                // Add all generated groups to the survey
                surveyGroups.add(surveyGroup);
            } catch (DatatypeConfigurationException e) {
                // When the factory cannot be created, the add above is skipped, so this group is
                // left out and the loop moves on to the next one. saveCurrentSurvey still returns
                // true in that case.
                logger.log(Level.SEVERE, "Unable to get instance of DataTypeFactory.", e);
            }
        }
    }

    /**
     * Copies the survey-level text fields and the immediate-answers flag from the current survey's
     * properties.
     */
    private Info createSurveyInfo() {
        Info info = new Info();
        SurveyProperties props = Access.getInstance().getCurrentSurvey().getSurveyProperties();
        info.setAuthor(props.getAuthor());
        info.setDescription(props.getDescription());
        info.setEndmessage(props.getEndText());
        info.setIntromessage(props.getIntroText());
        info.setTitle(props.getTitle());
        info.setImmediateAnswers(props.isImmediateAnswers());
        return info;
    }

    /**
     * Opens a survey.
     * <p>
     * Loads the XML of the specified survey from the database and parses it to a Survey object.
     *
     * @param id the id of the survey we want to open
     * @return a Survey object of the objects in the XML, or null if parsing failed.
     */
    public Survey openSurvey(long id) throws SurveyNotFoundException {
        try {
            // Unlike the save path, a SurveyNotFoundException from getSurveyXML is not caught here
            // and reaches the caller, while parsing problems are logged and give null.
            JAXBContext context = JAXBContext.newInstance("gallerel.logic.xml.generated.survey", this.getClass().getClassLoader());
            Unmarshaller unmarshaller = context.createUnmarshaller();
            InputStream is = null;
            try {
                byte[] xml = dbComponent.getSurveyXML(id); 
                is = new ByteArrayInputStream(xml);
                // The cast requires the stored document's root to map to Survey.
                return (Survey) unmarshaller.unmarshal(is);
            } catch (JAXBException ex) {
                logger.log(Level.SEVERE, "Unexpected problem during parsing", ex);
            } catch (IllegalArgumentException iae) {
                logger.log(Level.SEVERE, "Illegal arguments given to the marshaller", iae);
            } finally {
                try {
                    // The stream can still be null when getSurveyXML threw before it was created.
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException ignore) { }
            }
        } catch (JAXBException e) {
            logger.log(Level.SEVERE, "Unable to create JAXBContext.", e);
        }

        return null;
    }

    /**
     * Parses result bytes received from a client against the generated result package, returning
     * null when the context cannot be built or the bytes do not parse.
     */
    public Result interpretResult(byte[] result) {
        
        try {
            JAXBContext context = JAXBContext.newInstance("gallerel.logic.xml.generated.result", this.getClass().getClassLoader());
            Unmarshaller unmarshaller = context.createUnmarshaller();
            InputStream is = null;
            try {
                is = new ByteArrayInputStream(result);
                // The cast requires the root element to be the Result element.
                return (Result) unmarshaller.unmarshal(is);
            } catch (JAXBException ex) {
                logger.log(Level.SEVERE, "Unexpected problem during parsing", ex);
            } catch (IllegalArgumentException iae) {
                logger.log(Level.SEVERE, "Illegat arguments given to the marshaller", iae);
            }
        } catch (JAXBException e) {
            logger.log(Level.SEVERE, "Unable to create JAXBContext", e);
        }

        return null;
    }
}
