package solrevia.hibernate.tables;

/**
 * One answer string of a Result, in the order the phone sent it.
 */
public class Answer {

	private long id;
	private String answer;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
}
