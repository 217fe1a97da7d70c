package gallerel.logic.survey;

import gallerel.logic.enumerate.Enumeration;
import gallerel.logic.xml.generated.survey.MethodType;
import gallerel.logic.xml.generated.survey.SignalType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Property object for all elements other than groups.
 */
public class ElementProperties extends Properties {

	/**
	 * Timeout object.
	 */
	private Timeout timeout;

	/**
	 * Information about this objects input method.
	 */
	private InputMethodInfo inputMethodInfo;

	/**
	 * Which signal that should be used when this object is triggered.
	 */
	private SignalType signalType;

	/**
	 * If this question depends on other questions.
	 */
	private List<Dependency> dependencies;

	/**
	 * How many elements that are dependant on this one.
	 */
	private int dependants = 0;

	/**
	 * Instructions.
	 */
	private String instruction = "";

	/**
	 * Constuctor.
	 */
	public ElementProperties(Enumeration.PropertyType type) {

		// An element starts with a zeroed timeout, the default input method and no signal.
		// Dependencies stay null until setDependencies or addDependency is called.
		this.propertyType = type;
		this.timeout = new Timeout();
		this.inputMethodInfo = new InputMethodInfo();
		this.signalType = SignalType.NONE;
	}

	/**
	 * Adds a dependency.
	 * @param uuid - ID.
	 * @param answerText - answer text.
	 */
	public void addDependency(UUID uuid, String answerText) {

		Dependency dependency = new Dependency();
		dependency.setId(uuid);
		dependency.setAnswer(answerText);

		// Duplicate ids are not checked.
		if (this.dependencies == null) {
			this.dependencies = new ArrayList<Dependency>();
		}
		this.dependencies.add(dependency);
	}


	/**
	 * Gets the timeout object.
	 * @return - the timeout object.
	 */
	public Timeout getTimeout() {

		return this.timeout;
	}

	/**
	 * Gets the Input method info object.
	 * @return - the input method info object.
	 */
	public InputMethodInfo getInputMethodInfo() {

		return inputMethodInfo;
	}

	public SignalType getSignalType() {

		return signalType;
	}

	public void setSignalType(SignalType signal) {

		this.signalType = signal;
	}

	/**
	 * Returns the stored list itself, so changes made by callers change this element.
	 */
	public List<Dependency> getDependencies() {

		return dependencies;
	}

	public void setDependencies(List<Dependency> dependencies) {

		this.dependencies = dependencies;
	}

	public int getDependants() {

		return dependants;
	}

	/**
	 * The count is only changed through this setter. Adding dependencies elsewhere does not update
	 * it.
	 */
	public void setDependants(int dependants) {

		this.dependants = dependants;
	}

	public String getInstruction() {
		return instruction;
	}

	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}

	/**
	 * Timeout class. Holds all the timeout attributes.
	 */
	public class Timeout {

		/**
		 * Value of the timeout.
		 */
		private int value;
		/**
		 * Which time unit that should be used.
		 */
		private Enumeration.Unit unit;

		/**
		 * Unit is null and value is 0 until they are set.
		 */
		public Enumeration.Unit getUnit() {
			return unit;
		}
		public void setUnit(Enumeration.Unit unit) {
			this.unit = unit;
		}
		public int getValue() {
			return value;
		}
		public void setValue(int value) {
			this.value = value;
		}
	}

	/**
	 * Input method class. Holds all the input method attributes.
	 */
	public class InputMethodInfo {

		/**
		 * What kind of input method it is.
		 */
		private MethodType inputMethod;
		/**
		 * True if it is multiline.
		 */
		private boolean isMultiline;
		/**
		 * If multiple answers can be choosen.
		 */
		private boolean multipleAnswers;
		/**
		 * The choices.
		 */
		private List<String> choices;
		/**
		 * The left label.
		 */
		private String leftLabelText;
		/**
		 * The right label.
		 */
		private String rightLabelText;

		/**
		 * Number of steps.
		 */
		private int steps;

		/**
		 * Constructor.
		 */
		public InputMethodInfo() {

			// Only the method type gets a default. Choices and labels stay null and steps stays 0
			// until set.
			this.inputMethod = MethodType.DEFAULT;
		}

		public String getLeftLabelText() {
			return leftLabelText;
		}
		public void setLeftLabelText(String leftLabelText) {
			this.leftLabelText = leftLabelText;
		}
		public String getRightLabelText() {
			return rightLabelText;
		}
		public void setRightLabelText(String rightLabelText) {
			this.rightLabelText = rightLabelText;
		}
		public List<String> getChoices() {
			return choices;
		}
		public void setChoices(List<String> choices) {
			this.choices = choices;
		}
		public boolean isMultipleAnswers() {
			return multipleAnswers;
		}
		public void setMultipleAnswers(boolean multipleAnswers) {
			this.multipleAnswers = multipleAnswers;
		}
		public MethodType getInputMethod() {
			return inputMethod;
		}
		public void setInputMethod(MethodType inputMethod) {
			this.inputMethod = inputMethod;
		}
		public boolean isMultiline() {
			return isMultiline;
		}
		public void setMultiline(boolean isMultiline) {
			this.isMultiline = isMultiline;
		}
		public int getSteps() {
			return steps;
		}
		public void setSteps(int steps) {
			this.steps = steps;
		}
	}

	/**
	 * Pairs the UUID of another element with an answer text.
	 */
	public class Dependency {

		private UUID id;
		private String answer;

		public String getAnswer() {

			return answer;
		}

		public void setAnswer(String answerText) {

			this.answer = answerText;
		}

		public UUID getId() {

			return id;
		}

		public void setId(UUID uuid) {

			this.id = uuid;
		}

	}

}
