/*
 * Holds survey-level data: texts, author, distribution state, created and modified times, database
 * id and the root of the survey's element tree. The no-argument constructor builds a new survey
 * from the NewSurveyDialog currently shown and asks the application logic for a new id. The id
 * constructor instead stores the given id, creates an empty root and starts the OpenSurveyWorker
 * to load that survey. Both calendars hold the time the object was built until their setters are
 * called.
 */
package gallerel.logic.survey;

import gallerel.logic.Applogic;
import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.Access;
import gallerel.ui.dialog.NewSurveyDialog;
import gallerel.ui.tree.SurveyTreeNode;
import gallerel.ui.worker.OpenSurveyWorker;

import java.util.GregorianCalendar;

/**
 * Property object for the survey.
 */
public class SurveyProperties {

	/**
	 * Survey title.
	 */
	private String title;
	/**
	 * Description.
	 */
	private String description;
	/**
	 * Intro text.
	 */
	private String introText;
	/**
	 * End text.
	 */
	private String endText;
	/**
	 * Is true if the survey is distributed.
	 */
	private boolean distributed;

	/**
	 * This stays null until setDistributedDate is called; unlike distributed, neither constructor
	 * gives it a value.
	 */
	private GregorianCalendar distributedDate;
	/**
	 * Is true if answers should be stored immediately.
	 */
	private boolean immediateAnswers = false;
	/**
	 * Created calendar.
	 */
	private GregorianCalendar createdCalendar = (GregorianCalendar) GregorianCalendar.getInstance();
	/**
	 * Modified calendar.
	 */
	private GregorianCalendar modifiedCalendar = (GregorianCalendar) GregorianCalendar.getInstance();
	/**
	 * Survey author
	 */
	private String author;
	/**
	 * Database ID
	 */
	private long id;
	/**
	 * Survey tree node root.
	 */
	private SurveyTreeNode surveyTreeNodeRoot = null;

	/**
	 * Constructor. Should be used when a survey is created.
	 */
	public SurveyProperties() {

		// The current dialog must be a NewSurveyDialog, because any other dialog type makes this
		// cast throw ClassCastException.
		NewSurveyDialog dialog = (NewSurveyDialog) Access.getInstance().getCurrentDialog();

		this.title = dialog.getTitleField().getText();
		this.description = dialog.getDescriptionField().getText();
		this.author = dialog.getAuthorField().getText();
		this.distributed = false;

		// This runs after title and author are read because both are passed when asking for the
		// new id.
		id = Applogic.getInstance().getNewSurveyId(this.title, this.author);
	}

	/**
	 * Constructor. Should be used when a created survey is opened.
	 */
	public SurveyProperties(long id) {

		// Stores the id.
		this.id = id;

		// Creates the tree node root.
		this.surveyTreeNodeRoot = new SurveyTreeNode("root", Enumeration.PropertyType.ROOT);

		// Loads the survey.
		OpenSurveyWorker openSurveyWorker = Access.getInstance().getOpenSurveyWorker();
		// The id is set on the worker before execute is called so that the worker loads this
		// survey.
		openSurveyWorker.setSurveyId(id);
		openSurveyWorker.execute();
	}

	public String getEndText() {

		return endText;
	}

	public void setEndText(String endText) {

		this.endText = endText;
	}

	public String getIntroText() {

		return introText;
	}

	public void setIntroText(String introText) {

		this.introText = introText;
	}

	public String getAuthor() {
	
		return author;
	}

	public void setAuthor(String author) {

		this.author = author;
	}

	public String getDescription() {

		return description;
	}

	public void setDescription(String description) {

		this.description = description;
	}

	public boolean getDistributed() {

		return distributed;
	}

	/**
	 * This does not touch distributedDate, so the flag and the date have to be set separately.
	 */
	public void setDistributed(boolean distributed) {

		this.distributed = distributed;
	}

	public String getTitle() {

		return title;
	}

	public void setTitle(String title) {

		this.title = title;
	}

	public SurveyTreeNode getSurveyTreeNodeRoot() {
	
		// Surveys made with the no-argument constructor start without a root. It is created here
		// on first request, and the same node is returned afterwards.
		if(this.surveyTreeNodeRoot == null){
			
			this.surveyTreeNodeRoot = new SurveyTreeNode("root", Enumeration.PropertyType.ROOT);
		}
		
		return surveyTreeNodeRoot;
	}

	public long getId() {
	
		return id;
	}

	public GregorianCalendar getModifiedCalendar() {
	
		return modifiedCalendar;
	}

	public void setModifiedCalendar(GregorianCalendar modifiedCalendar) {
	
		this.modifiedCalendar = modifiedCalendar;
	}

	public GregorianCalendar getCreatedCalendar() {
	
		return createdCalendar;
	}

	public void setCreatedCalendar(GregorianCalendar createdCalendar) {
	
		this.createdCalendar = createdCalendar;
	}

	public boolean isImmediateAnswers() {
	
		return immediateAnswers;
	}

	public void setImmediateAnswers(boolean immediateAnswers) {
	
		this.immediateAnswers = immediateAnswers;
	}

	public GregorianCalendar getDistributedDate() {
	
		return distributedDate;
	}

	public void setDistributedDate(GregorianCalendar distributedDate) {
	
		this.distributedDate = distributedDate;
	}

}
