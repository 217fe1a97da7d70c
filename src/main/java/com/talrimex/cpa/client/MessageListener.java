package com.talrimex.cpa.client;

import java.util.EventListener;

/**
 * Listener for messages received by a broker connection.
 */
public interface MessageListener extends EventListener {

	public void messageReceived(MessageEvent msgEvt);

}
