package gallerel.logic.survey;

import gallerel.logic.enumerate.Enumeration;

import java.util.Calendar;

/**
 * Property object for all groups.
 */
public class GroupProperties extends Properties {

	/**
	 * Null until setStartTime is called.
	 */
	private Calendar startTime;

	/**
	 * Number of repetitions.
	 */
	private int repetitions;

	/**
	 * Repetition delay.
	 */
	private Delay repetitionDelay;

	/**
	 * Element delay.
	 */
	private Delay elementDelay;

	/**
	 * Which element order that should be used.
	 */
	private Enumeration.ElementOrder elementOrder;

	/**
	 * Constructor.
	 */
	public GroupProperties(Enumeration.PropertyType type) {

		// The two delays are separate objects that start at 0 with no unit. Element order stays
		// null and repetitions 0 until set.
		this.propertyType = type;
		this.repetitionDelay = new Delay();
		this.elementDelay = new Delay();
	}

	public Delay getElementDelay() {
		return elementDelay;
	}

	/**
	 * Stores the given object itself, so later edits made through the caller's reference also
	 * change this group.
	 */
	public void setElementDelay(Delay elementDelay) {
		this.elementDelay = elementDelay;
	}

	public Enumeration.ElementOrder getElementOrder() {
		return elementOrder;
	}

	public void setElementOrder(Enumeration.ElementOrder elementOrder) {
		this.elementOrder = elementOrder;
	}

	public Delay getRepetitionDelay() {
		return repetitionDelay;
	}

	public void setRepetitionDelay(Delay repetitionDelay) {
		this.repetitionDelay = repetitionDelay;
	}

	public int getRepetitions() {
		return repetitions;
	}

	public void setRepetitions(int repetitions) {
		this.repetitions = repetitions;
	}

	/**
	 * Class that holds values for delay.
	 */
	public class Delay {

		/**
		 * Value or number of units.
		 */
		private int value;
		/**
		 * What time unit that should be used.
		 */
		private Enumeration.Unit unit;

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

	public Calendar getStartTime() {

		return startTime;
	}

	public void setStartTime(Calendar startTime) {

		this.startTime = startTime;
	}

}
