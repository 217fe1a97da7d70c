/*
 * Holds one stored result as a plain bean: the group and element names, when the element started,
 * its time value, its status text and the ordered answer strings, each read and replaced through
 * its getter and setter.
 */
package solrevia.hibernate.tables;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What a participant answered to one element of a survey group; it sits in both the survey's and
 * the participant's results.
 */
public class Result {

	private long id;
	private String groupName;
	private String elementName;
	private Date startDate;
	private int time;
	/**
	 * Status text as reported with the result; the tests store values such as ANSWERED and
	 * TIMEDOUT.
	 */
	private String status;
	/**
	 * Kept in list order, so the first answer sent is at index 0; starts empty, which is how a
	 * result without answers is stored.
	 */
	private List<Answer> resultAnswers = new ArrayList<Answer>();

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getElementName() {
		return elementName;
	}
	public void setElementName(String elementName) {
		this.elementName = elementName;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public int getTime() {
		return time;
	}
	public void setTime(int time) {
		this.time = time;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public List<Answer> getResultAnswers() {
		return resultAnswers;
	}
	public void setResultAnswers(List<Answer> resultAnswers) {
		this.resultAnswers = resultAnswers;
	}
}
