package gallerel.ui.panel;

import gallerel.ui.Access;
import gallerel.ui.dialog.WaitDialog;
import gallerel.ui.event.SurveyOpenedEvent;
import gallerel.ui.event.UICreatedEvent;
import gallerel.ui.listener.SurveyOpenedListener;
import gallerel.ui.listener.UICreatedListener;
import gallerel.ui.worker.SaveSurveyWorker;

import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.event.EventListenerList;

/**
 * A survey can be created or open in this pane.
 */
public class CreateSurveyPane extends JSplitPane implements SurveyOpenedListener {
	private static final long serialVersionUID = -5999009594854724871L;

	/**
	 * Needed for the width of the pane
	 */
	private int frameWidth;
	
	/**
	 * Shows the height of the pane
	 */
	private int frameHeight;

	/**
	 * The instance of the {@link Access} class
	 */
	private Access access;

	/**
	 * container to save all Listeners of this class
	 */
	private EventListenerList uiCreatedListeners = new EventListenerList();

	/**
	 * Private constructor, will not be called
	 */
	private CreateSurveyPane() {
		// creates pane, with components side by side
		super(JSplitPane.HORIZONTAL_SPLIT, false);
	}

	/**
	 * Constructor for a new survey
	 * 
	 * @param windowWidth
	 *            the width of the pane
	 * @param windowHeight
	 *            the height of the pane
	 */
	public CreateSurveyPane(int windowWidth, int windowHeight) {
		// creates pane, with components side by side
		super(JSplitPane.HORIZONTAL_SPLIT);

		// sets itself in the waitscreen
		WaitDialog.getInstance().setCreateSurveydUI(this);

		// get the width of the pane
		this.frameWidth = windowWidth;

		// get the height of the pane
		this.frameHeight = windowHeight;

		// gets access to all components
		this.access = Access.getInstance();

		// get the instance of {@link SurveyPanel}
		SurveyPanel surveyPanel = SurveyPanel.getInstance();

		// creates a new survey panel with some informations about the survey
		surveyPanel.createNewSurveyPanel();

		// sets the top component of the pane
		setTopComponent(surveyPanel);

		// sets the bottom component of the pane
		setBottomComponent(createRightComponent());

		// creates one touch expandable
		setOneTouchExpandable(true);

		// position of the divider
		setDividerLocation((this.frameWidth / 3) * 2);

		// creates event
		fireUICreatedEvent();

		// creates new {@link SaveSurveyWorker}
		new SaveSurveyWorker(true).execute();
	}

	/**
	 * Constructor for an old survey
	 * 
	 * @param windowWidth
	 *            the width of the pane
	 * @param windowHeight
	 *            the height of the pane
	 * @param resultId
	 *            id of the result to open
	 */
	public CreateSurveyPane(int windowWidth, int windowHeight, long resultId) {
		// creates pane, with components side by side
		super(JSplitPane.HORIZONTAL_SPLIT);

		// sets itself in the waitscreen
		WaitDialog.getInstance().setCreateSurveydUI(this);

		// get the width of the pane
		this.frameWidth = windowWidth;

		// get the height of the pane
		this.frameHeight = windowHeight;

		// gets the instance of the {@link Access} class
		this.access = Access.getInstance();

		// adds this pane as {@link SurveyOpenedListener} to the open survey worker to add the {@link SurveyPanel}
		// when the survey is loaded
		this.access.getOpenSurveyWorker().addSurveyOpenedListeners(this);

		// get the SurveyPanel instance
		SurveyPanel surveyPanel = SurveyPanel.getInstance();

		// creates a new survey panel with some informations about the survey an
		// loads the old result
		surveyPanel.openOldSurveyPanel(resultId);
	}

	/**
	 * Adds an {@link UICreatedListener}
	 * 
	 * @param uiCreatedListener
	 *            the listener to add
	 */
	public void addUiCreatedListeners(UICreatedListener uiCreatedListener) {
		// For a new survey the created event fires inside the constructor, before any listener can
		// be added here. For an opened survey it fires from surveyOpened, after loading finishes.
		// That method also unregisters this pane from the worker, so it runs once.
		this.uiCreatedListeners.add(UICreatedListener.class, uiCreatedListener);
	}

	/**
	 * Removes a {@link UICreatedListener}
	 * 
	 * @param uiCreatedListener
	 *            the listener to remove
	 */
	public void removeUiCreatedListeners(UICreatedListener uiCreatedListener) {
		this.uiCreatedListeners.remove(UICreatedListener.class,
				uiCreatedListener);
	}

	/**
	 * creates the right component for this pane {@link #createRightComponent()}
	 * 
	 * @return the whole component
	 */
	private JComponent createRightComponent() {

		// top component
		JSplitPane topPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
				new QuestionPanel(), new MeasurementPanel());
		// Questions sit above measurements, and that pair sits above the input methods.
		topPanel.setOneTouchExpandable(true);
		// The inner divider is at a third of the height. For example, a height of 900 gives 300.
		topPanel.setDividerLocation(this.frameHeight / 3);

		// bottom panel
		JSplitPane pane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, topPanel,
				new InputMethodPanel());
		pane.setOneTouchExpandable(true);
		// The division happens before the multiplication. A height of 900 gives 600, and 1000
		// gives 666 rather than 667. The frame width uses the same rule for the main divider.
		pane.setDividerLocation((this.frameHeight / 3) * 2);

		return pane;
	}

	/**
	 * creates and notify all {@link UICreatedListener}'s {@link #fireUICreatedEvent()}
	 */
	private void fireUICreatedEvent() {

		// creates the event
		UICreatedEvent uiCreatedEvent = new UICreatedEvent(this);

		// getListenerList alternates class entries and listener entries. The instanceof check
		// skips the class entries, and listeners are called in array order.
		for (Object uiCrated : this.uiCreatedListeners.getListenerList()) {
			// notify all listeners
			if (uiCrated instanceof UICreatedListener) {
				((UICreatedListener) uiCrated).uiCreated(uiCreatedEvent);
			}
		}
	}

	/**
	 * adds the {@link SurveyPanel} to the pane if the result is loaded {@link #surveyOpened(SurveyOpenedEvent)}
	 * 
	 * @param surveyOpenedEvent
	 *            the event
	 */
	@Override
	public void surveyOpened(SurveyOpenedEvent surveyOpenedEvent) {

		// gets the {@link SurveyPanel}
		SurveyPanel surveyPanel = SurveyPanel.getInstance();

		// creates and shows the panel
		surveyPanel.createAndShowPanel();

		// adds the survey panel to the pane
		setTopComponent(surveyPanel);

		// adds panel with questions, measurements and input methods to the pane
		setBottomComponent(createRightComponent());

		// creates one touch expandable
		setOneTouchExpandable(true);

		// sets the position of the divider
		setDividerLocation((this.frameWidth / 3) * 2);

		// removes this pane from the listeners
		this.access.getOpenSurveyWorker().removeSurveyOpenedListeners(this);

		// creates event
		fireUICreatedEvent();
	}
}
