/*
 * Holds one measurement method of the repository as a plain bean: a numeric id, the description
 * text and the creation date, each read and written through its own getter and setter.
 */
package solrevia.hibernate.tables;

import java.util.Date;

/**
 * A measurement method of the measurement repository.
 */
public class Measurement {

	private long id;
	private String description;
	private Date createdDate;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Date getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}
}
