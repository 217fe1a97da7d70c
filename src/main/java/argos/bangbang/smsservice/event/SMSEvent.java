package argos.bangbang.smsservice.event;

import java.util.EventObject;

/**
 * This class is an event used to signal that an SMS
 * has been received: its content and the number that sent it.
 *
 */
public class SMSEvent extends EventObject {

	private static final long serialVersionUID = 4270611932544367130L;

	private String msgContent;
	private String sender;

	public SMSEvent(Object source) {
		super(source);
	}

	public String getMsgContent() {
		return msgContent;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

}
