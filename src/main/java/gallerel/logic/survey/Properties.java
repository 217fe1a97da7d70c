package gallerel.logic.survey;

import gallerel.logic.enumerate.Enumeration;

import java.util.UUID;

/**
 * Property object.
 */
public class Properties {

	/**
	 * Uuid. Used for relations between elements.
	 */
	protected UUID uuid;

	/**
	 * Type of property.
	 */
	protected Enumeration.PropertyType propertyType;

	/**
	 * Name of the element/group.
	 */
	protected String name;

	/**
	 * There is no setter for propertyType here; subclass constructors assign it.
	 */
	public Properties() {

		super();
		// Every new property gets a random UUID so that elements can refer to each other. setUuid
		// can replace it.
		this.uuid = UUID.randomUUID();
	}

	public void setName(String name) {

		this.name = name;
	}

	public String getName() {

		return name;
	}

	public Enumeration.PropertyType getPropertyType() {

		return propertyType;
	}

	public UUID getUuid() {

		return uuid;
	}

	public void setUuid(UUID uuid) {

		this.uuid = uuid;
	}

}
