/*
 * Loads a stored survey into the current survey's properties on a worker thread. doInBackground
 * reads the survey with the id in surveyId through XMLHandler. It then fills in the titles, texts
 * and dates, taking status and timestamps from the database entry, and appends one group node per
 * XML group, each holding its element nodes, under the current survey's tree root. done runs
 * afterwards and notifies every registered SurveyOpenedListener with the survey id when the result
 * is true, or logs the exception if the background work threw. setSurveyId has to be called before
 * execute, since surveyId is otherwise 0.
 */
package gallerel.ui.worker;

import argos.naming.NamingService;

import gallerel.logic.enumerate.Enumeration.ElementOrder;
import gallerel.logic.enumerate.Enumeration.PropertyType;
import gallerel.logic.enumerate.Enumeration.SurveyStatus;
import gallerel.logic.enumerate.Enumeration.Unit;
import gallerel.logic.survey.ElementProperties;
import gallerel.logic.survey.GroupProperties;
import gallerel.logic.survey.SurveyProperties;
import gallerel.logic.xml.XMLHandler;
import gallerel.logic.xml.generated.survey.Info;
import gallerel.logic.xml.generated.survey.MethodType;
import gallerel.logic.xml.generated.survey.Survey;
import gallerel.ui.Access;
import gallerel.ui.event.SurveyOpenedEvent;
import gallerel.ui.listener.SurveyOpenedListener;
import gallerel.ui.tree.SurveyTreeNode;

import solrevia.DBComponent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;
import javax.swing.event.EventListenerList;
import javax.xml.datatype.XMLGregorianCalendar;

public class OpenSurveyWorker extends SwingWorker<Boolean, Void> {
	public static final Logger logger 
		= Logger.getLogger(OpenSurveyWorker.class.getName());

	/**
	 * Set only through setSurveyId and read by both the background work and done.
	 */
	private long surveyId;
	private EventListenerList surveyOpenedListeners = new EventListenerList();
	
	
	public void addSurveyOpenedListeners(SurveyOpenedListener soel) { 
		surveyOpenedListeners.add(SurveyOpenedListener.class, soel); 
	}
	public void removeSurveyOpenedListeners(SurveyOpenedListener soel) { 
		surveyOpenedListeners.remove(SurveyOpenedListener.class, soel); 
	}
	
	
	@Override
	protected Boolean doInBackground() throws Exception {
		Survey openedSurvey = XMLHandler.getInstance().openSurvey(surveyId);
		SurveyProperties sp =
			Access.getInstance().getCurrentSurvey().getSurveyProperties();

		setSurveyInfo(openedSurvey, sp);
		setSurveyGroups(openedSurvey, sp);
		
		return true;
	}

	@Override
	protected void done() {
		try {
			// get rethrows anything thrown in doInBackground wrapped in ExecutionException, which
			// is logged below; otherwise doInBackground only ever returns true.
			boolean success = get();
			
			if (success) {
				SurveyOpenedEvent soe = new SurveyOpenedEvent(this);
				soe.setSurveyId(surveyId);
				// getListenerList alternates class objects and listener instances, so the
				// instanceof test skips the class entries and calls each listener once.
				for(Object o : surveyOpenedListeners.getListenerList()) {
					if(o instanceof SurveyOpenedListener) {
						((SurveyOpenedListener)o).surveyOpened(soe);
					}
				}
			}
			
		} catch (ExecutionException e) {
			logger.log(Level.SEVERE, 
					"Unable to evaluate work done in OpenSurveyWorker", e);
		} catch (InterruptedException e) {
		}
	}
	
	
	private void setSurveyGroups(Survey openedSurvey, SurveyProperties sp) {
		SurveyTreeNode surveyTreeNodeRoot = sp.getSurveyTreeNodeRoot();
		// Groups are appended after any children the root already has, in XML order; this method
		// does not clear existing children.
		for(Survey.Group sg : openedSurvey.getGroup()) {
			SurveyTreeNode group = readOutGroupContent(sg);
			surveyTreeNodeRoot.add(group);
		}
	}
	
	
	private SurveyTreeNode readOutGroupContent(Survey.Group sg) {
		SurveyTreeNode stn = new SurveyTreeNode(sg.getGroupName(), 
												  PropertyType.GROUP);		

		GroupProperties gp = (GroupProperties) stn.getProperties();
		
		// The date comes from the start date and the time of day from the start time, merged into
		// one calendar. XML months run 1–12 and Calendar months 0–11, so XML month 3 becomes
		// Calendar.MONTH 2. Milliseconds keep the value of the moment the calendar was created.
		XMLGregorianCalendar xgc = sg.getStartDate();
		GregorianCalendar gregCal = new GregorianCalendar();
		gregCal.set(Calendar.DAY_OF_MONTH, xgc.getDay());
		gregCal.set(Calendar.MONTH, xgc.getMonth() - 1);
		gregCal.set(Calendar.YEAR, xgc.getYear());
		xgc = sg.getStartTime();
		gregCal.set(Calendar.SECOND, xgc.getSecond());
		gregCal.set(Calendar.MINUTE, xgc.getMinute());
		gregCal.set(Calendar.HOUR_OF_DAY, xgc.getHour());		
		gp.setStartTime(gregCal);
		
		gp.setRepetitions(sg.getRepetitions());
		
		// Delay is an inner class, so each instance is created through the GroupProperties object
		// it belongs to.
		GroupProperties.Delay rdv = gp.new Delay();
		Survey.Group.RepetitionDelay repDelay = sg.getRepetitionDelay();
		rdv.setValue(repDelay.getValue());
		rdv.setUnit(determineTimeUnit(repDelay.getUnit()));
		gp.setRepetitionDelay(rdv);

		GroupProperties.Delay edv = gp.new Delay();
		Survey.Group.ElementDelay elemDelay = sg.getElementDelay();
		edv.setValue(elemDelay.getValue());
		edv.setUnit(determineTimeUnit(elemDelay.getUnit()));
		gp.setElementDelay(edv);
		
		
		gp.setElementOrder(determineElementOrder(sg.getElementOrder()));
		
		// Element nodes are added as children of the group in their XML order.
		for(Survey.Group.Element e : sg.getElement()) {
			SurveyTreeNode tn = readOutElementContent(e);
			stn.add(tn);
		}
		return stn;
	}

	
	private SurveyTreeNode readOutElementContent(Survey.Group.Element e) {
		String sElemName = e.getElementName();
		// An element type that is neither a measurement nor a question string yields a null
		// PropertyType.
		PropertyType pp = determinePropertyType(e.getElementType());
		SurveyTreeNode stn = new SurveyTreeNode(sElemName, pp);
		MethodType mt = e.getInputMethod().getMethodType();		
		
		ElementProperties ep = (ElementProperties) stn.getProperties();
		// UUID.fromString throws IllegalArgumentException on a malformed id, which aborts the
		// whole load and reaches done as an ExecutionException.
		ep.setUuid(UUID.fromString(e.getId()));
		ep.setDependants(e.getDependants());
		
		
		ElementProperties.InputMethodInfo imi = ep.getInputMethodInfo();
		imi.setInputMethod(mt);
		// The option flag means multiline text for FREE_TEXT and multiple answers for the choice
		// types; any other method type, AUTOMATIC included, sets only the method itself.
		switch(mt) {
		case FREE_TEXT: {
			imi.setMultiline(e.getInputMethod().isOption());
			break;
		}

		case MULTIPLE_CHOICE:
		case YES_NO_DONT_KNOW: {
			imi.setMultipleAnswers(e.getInputMethod().isOption());
			imi.setChoices(e.getInputMethod().getValue());
			break;
		}

		case SLIDER: {
			// Slider values are positional: left label, right label, then the step count as an
			// integer string, so ["Low","High","5"] gives 5 steps. A non-numeric third value
			// throws NumberFormatException.
			List<String> values = e.getInputMethod().getValue();
			imi.setLeftLabelText(values.get(0));
			imi.setRightLabelText(values.get(1));
			int steps = Integer.parseInt(values.get(2));
			imi.setSteps(steps);
			break;
		}
		}
		
		// Dependencies, timeout, signal type and instruction are read only for elements whose
		// method is not AUTOMATIC.
		if(!mt.equals(MethodType.AUTOMATIC)) {
			List<Survey.Group.Element.Dependency> xmlDependencies 
				= e.getDependency();
			List<ElementProperties.Dependency> dependencies 
				= new ArrayList<ElementProperties.Dependency>();
			
			for(Survey.Group.Element.Dependency dep : xmlDependencies) {
				ElementProperties.Dependency d = ep.new Dependency();
				d.setAnswer(dep.getAnswer());
				d.setId(UUID.fromString(dep.getElementId()));
				dependencies.add(d);
			}
			ep.setDependencies(dependencies);
			
			ElementProperties.Timeout timeout = ep.getTimeout();			
			timeout.setValue(e.getTimeout().getValue());
			timeout.setUnit(determineTimeUnit(e.getTimeout().getUnit()));
			
			ep.setSignalType(e.getSignalType());
			ep.setInstruction(e.getInstruction());
			
		}
		
		return stn;
	}
	
	
	/**
	 * Matches the whole string exactly against each constant's toString; any other text, including
	 * a difference in case, returns null.
	 */
	private PropertyType determinePropertyType(String name) {
		if(name.equals(PropertyType.MEASUREMENT.toString())) {
			return PropertyType.MEASUREMENT;
		} else if(name.equals(PropertyType.QUESTION.toString())) {
			return PropertyType.QUESTION;
		} else {
			return null;
		}
	}

	
	private ElementOrder determineElementOrder(String name) {
		if(name.equals(ElementOrder.RANDOM.toString())) {
			return ElementOrder.RANDOM;
		} else if(name.equals(ElementOrder.SEQUENTIAL.toString())) {
			return ElementOrder.SEQUENTIAL;
		} else {
			return null;
		}
	}

	
	/**
	 * Only seconds and minutes are recognised; any other unit string maps to null.
	 */
	private Unit determineTimeUnit(String unit) {
		if(unit.equals(Unit.SECONDS.toString())) {
			return Unit.SECONDS;
		} else if(unit.equals(Unit.MINUTES.toString())) {
			return Unit.MINUTES;
		} else {
			return null;
		}
	}

	
	/**
	 * The texts come from the XML Info block, while the distribution status and the created,
	 * modified and distributed dates come from the database entry for surveyId in the "Survey"
	 * table.
	 */
	private void setSurveyInfo(Survey openedSurvey, SurveyProperties sp) {
		DBComponent dbcom 
			= (DBComponent)(NamingService.getInstance()).getComponentByName("DBComponent");
		solrevia.hibernate.tables.Survey dbSurveyResult 
			= (solrevia.hibernate.tables.Survey)dbcom.getEntryFromTable(surveyId, "Survey");
		Info info = openedSurvey.getInfo();
		GregorianCalendar calendar = new GregorianCalendar();
		
		sp.setTitle(info.getTitle());
		sp.setDescription(info.getDescription());		
		sp.setAuthor(info.getAuthor());
		sp.setIntroText(info.getIntromessage());
		sp.setEndText(info.getEndmessage());
		sp.setImmediateAnswers(info.isImmediateAnswers());
		
		// Every status other than NOT_DISTRIBUTED counts as distributed, and only then is the
		// distributed date read.
		if(dbSurveyResult.getStatus().equals(SurveyStatus.NOT_DISTRIBUTED.toString())) {
			sp.setDistributed(false);
		} else {
			sp.setDistributed(true);
			calendar = new GregorianCalendar();
			calendar.setTime(dbSurveyResult.getDistributedDate());
			sp.setDistributedDate(calendar);
		}
		
		calendar = new GregorianCalendar();
		calendar.setTime(dbSurveyResult.getCreatedDate());
		sp.setCreatedCalendar(calendar);
		
		GregorianCalendar modcalendar = new GregorianCalendar();
		modcalendar.setTime(dbSurveyResult.getModifiedDate());
		sp.setModifiedCalendar(modcalendar);
	}
	
	public void setSurveyId(long surveyId) {
		this.surveyId = surveyId;
	}
}
