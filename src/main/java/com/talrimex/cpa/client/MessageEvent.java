package com.talrimex.cpa.client;

import java.util.EventObject;

import javax.jms.Message;

/**
 * Event that carries a message received from a broker connection.
 */
public class MessageEvent extends EventObject {

	private static final long serialVersionUID = -2745173861392370552L;

	private Message message;

	public MessageEvent(Object source, Message message) {
		super(source);
		this.message = message;
	}

	public Message getMessage() {
		return message;
	}

}
