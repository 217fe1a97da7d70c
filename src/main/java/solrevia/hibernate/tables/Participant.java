/*
 * Holds one participant as a plain bean: name, gender, comment, age, an int phone number and the
 * list of Result records that belong to them. Each field has a getter and a setter that read or
 * replace it directly.
 */
package solrevia.hibernate.tables;

import java.util.ArrayList;
import java.util.List;

/**
 * A person answering surveys on the phone whose number is phoneNo.
 */
public class Participant {

	private long id;
	private String firstName;
	private String lastName;
	private String gender;
	private String comment;
	/**
	 * Kept as an int, so a number must fit in 32 bits; the tests use eight-digit numbers, and
	 * participants are found by this value when linked to a survey.
	 */
	private int phoneNo;
	private int age;
	/**
	 * Starts empty rather than null; the setter stores the given list object itself instead of
	 * filling this one.
	 */
	private List<Result> participantResults = new ArrayList<Result>();

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public int getPhoneNo() {
		return phoneNo;
	}
	public void setPhoneNo(int phoneNo) {
		this.phoneNo = phoneNo;
	}
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public List<Result> getParticipantResults() {
		return participantResults;
	}
	public void setParticipantResults(List<Result> participantResults) {
		this.participantResults = participantResults;
	}
}
