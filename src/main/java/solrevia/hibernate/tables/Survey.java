/*
 * Holds one survey as a plain bean: title, author, status text, three dates, the count of
 * participants still to send results, the survey XML as a Blob and its linked participants and
 * results. Every field is read and replaced through a getter and setter with no checks, so rules
 * on status and counts are kept by the callers.
 */
package solrevia.hibernate.tables;

import java.sql.Blob;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A survey record: its status (DBComponent.SurveyStatus text), dates, the stored XML and the
 * participants and results linked to it.
 */
public class Survey {

	private long id;
	private String title;
	private String author;
	/**
	 * Holds a SurveyStatus name as text; the tests compare it with strings such as DISTRIBUTED and
	 * FINISHED.
	 */
	private String status;
	private Date createdDate;
	private Date modifiedDate;
	private Date distributedDate;
	/**
	 * Participants whose results are still awaited; the tests set it to the participant count on
	 * distribution and expect the status FINISHED once results bring it to 0.
	 */
	private int waitingResultsFrom;
	private Blob surveyXML;
	/**
	 * A HashSet, so adding the same Participant object twice keeps one entry; starts empty.
	 */
	private Set<Participant> surveyParticipants = new HashSet<Participant>();
	private List<Result> surveyResults = new ArrayList<Result>();

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Date getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}
	public Date getModifiedDate() {
		return modifiedDate;
	}
	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
	public Date getDistributedDate() {
		return distributedDate;
	}
	public void setDistributedDate(Date distributedDate) {
		this.distributedDate = distributedDate;
	}
	public int getWaitingResultsFrom() {
		return waitingResultsFrom;
	}
	public void setWaitingResultsFrom(int waitingResultsFrom) {
		this.waitingResultsFrom = waitingResultsFrom;
	}
	public Blob getSurveyXML() {
		return surveyXML;
	}
	public void setSurveyXML(Blob surveyXML) {
		this.surveyXML = surveyXML;
	}
	public Set<Participant> getSurveyParticipants() {
		return surveyParticipants;
	}
	public void setSurveyParticipants(Set<Participant> surveyParticipants) {
		this.surveyParticipants = surveyParticipants;
	}
	public List<Result> getSurveyResults() {
		return surveyResults;
	}
	public void setSurveyResults(List<Result> surveyResults) {
		this.surveyResults = surveyResults;
	}
}
