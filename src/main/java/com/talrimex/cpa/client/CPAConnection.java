package com.talrimex.cpa.client;

import argos.bangbang.smsservice.SMSservice;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.DeliveryMode;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;

import progress.message.jclient.Connection;

/**
 * Class that handles a connection to the CPA Mq Broker.
 */
public final class CPAConnection implements javax.jms.MessageListener, ExceptionListener {
	
	private static final Logger logger = Logger.getLogger(SMSservice.class.getName());
	
	private int messageLifeSpan;
	private String broker;
	private String username;
	private String password;
	private String queue_from_cp;
	private String queue_to_cp;
	private MessageListener listener;
	private QueueConnection connection;
	private QueueSession session;
	private QueueSender sender;
	private QueueReceiver receiver;
	private javax.jms.MessageListener queueListener;
	
	private boolean connected = false;
	private boolean stopped = false;
	private int messagePersistens = 0;
	
	private ConnectionWorker worker;
	
	public CPAConnection(MessageListener listener, String broker, String username, String password, String outq, String inq, String strMessageLifeSpan,String messagePersistens) {
		super();
		this.broker = broker;
		this.username = username;
		this.password = password;
		this.queue_from_cp = outq;
		this.queue_to_cp = inq;
		this.listener = listener;
		// Null, or "non_persistent" in any letter case, selects NON_PERSISTENT; every other value
		// selects PERSISTENT.
		if(messagePersistens == null || messagePersistens.equalsIgnoreCase("non_persistent")){
			this.messagePersistens = DeliveryMode.NON_PERSISTENT;
		}
		else{
			this.messagePersistens = DeliveryMode.PERSISTENT;		
		}
		// The default of 14400000 ms (4 hours) stays when the string is null or not an integer.
		messageLifeSpan = 14400000;
		
		try {
			messageLifeSpan = Integer.parseInt(strMessageLifeSpan);
		} catch (NumberFormatException ne) {
			// Do nothing
		}
	}
	
	/**
	 * establish a broker connection
	 * @throws JMSException
	 */
	public void start() throws JMSException {
		stopped = false;
		connect();
		// connect has already started the connection, and JMS ignores a second start on a started
		// connection.
		connection.start();
		worker = new ConnectionWorker();
	}
	
	/**
	 * disconnects and tells the worker thread to stop
	 * @throws JMSException
	 */
	public void stop() throws JMSException {
		stopped = true;
		if (worker != null) {
			synchronized (worker.lock) {
				worker.lock.notify();
			}
		}
		disconnect();
	}
	
	/**
	 * Returns connection-status
	 * @return
	 */
	public boolean isConnected() {
		return connected;
	}
	
	/**
	 * Sends message m
	 * @param m
	 * @throws JMSException
	 */
	public synchronized void sendMessage(Message m) throws JMSException {
		if (!isConnected()) {
			
 			throw new JMSException("Not connected to the CPA MQ broker!");
 		}
 		
		// The correlation ID follows the messageid property, e.g. "jms-0"; a missing property
		// gives "jms-null".
		m.setJMSCorrelationID("jms-" + m.getStringProperty("messageid"));
		// Sent with the configured delivery mode at default priority. messageLifeSpan is the
		// time-to-live in milliseconds.
		sender.send(m, messagePersistens, Message.DEFAULT_PRIORITY, messageLifeSpan);
	}
	
	public Message createMessage() throws JMSException {
		if (!isConnected()) {
			throw new JMSException("Not connected to the CPA MQ broker!");
 		}
		 return session.createMessage();
	}
	
	/**
	 * Notifies the registered listener
	 * @param message
	 */
	public void onMessage(Message message) {
		try {
			listener.messageReceived(new MessageEvent(this, message));
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Error when delivering message: " + e.getMessage(), e);
		}
	}

    public void onException(JMSException ex) {
		System.out.println("Exception from boker connection. Disconnecting...");
		
		try {
			// Marks the connection down before waking the worker; otherwise reconnect would see
			// connected and stop at once.
			disconnect();
		} catch (Exception e) {
			logger.log(Level.INFO, "Exception during disconnect.", e);
		}
        
		worker.automaticReconnect();
    }
    
    /**
     * Creates a Queue session, connects to brokers on specified queues
     * @throws JMSException
     */
    private synchronized void connect() throws JMSException {
		// connect requires a prior disconnect, which is why reconnect calls disconnect first.
		if (connected) {
			throw new JMSException("Connection already exists");
		}
				
		QueueConnectionFactory factory = new progress.message.jclient.QueueConnectionFactory(broker, username, password);
		connection = factory.createQueueConnection();
		((Connection) connection).setPingInterval(10 * 1000); //Ping every 10 second.
		
		connection.setExceptionListener(this);
		session = connection.createQueueSession(false,QueueSession.AUTO_ACKNOWLEDGE);
		
		Queue send_queue = session.createQueue(this.queue_from_cp);
		sender = session.createSender(send_queue);
		Queue receive_queue = session.createQueue(this.queue_to_cp);
		receiver = session.createReceiver(receive_queue);
		receiver.setMessageListener(this);
		

		connection.start();
		connected = true;
    }

    /**
     * Stops connection, and sets connection to null
     * @throws JMSException
     */
	private synchronized void disconnect() throws JMSException {
		// A second call returns at once, as does one with no half-built connection left by a
		// failed connect. connected is cleared first so sendMessage and createMessage throw during
		// teardown.
		if (!connected && connection == null) return;
		connected = false;
 		 try {
 			if (connection != null) connection.stop(); // stop delivery
 			if (receiver != null) receiver.setMessageListener(null); //unset listener
 			// close the sender and receiver
 			if (sender != null) sender.close();
 			if (receiver != null) receiver.close();

 		} finally {
 			// Closed and cleared even when a step above throws (as on a broken connection), so the
 			// old connection and its session are released and the next connect builds every object
 			// anew.
 			try {
 				connection.close(); // close the connection and its session
 			} finally {
 				connection = null;
 				receiver = null;
 				sender = null;
 			}
 		}
	}
    
	/**
	 * Thread that waits until reconnect is requested
	 *
	 */
	private class ConnectionWorker implements Runnable {
		private final long RECONNECT_INTERVAL = 1000 * 60 * 30; // 30 min
		private Object lock = new Object();
		private boolean reconnectRequested = false;
		
		public ConnectionWorker() {
			Thread t = new Thread(this);
			// As a daemon, this thread never keeps the JVM running.
			t.setDaemon(true);
			t.start();
		}
		
		@Override
		public void run() {
			while(!stopped) {
				try {
					synchronized (lock) {
						// The flag is checked under the lock before waiting, so a request made
						// before the wait began is not lost.
						if (!reconnectRequested) {
							lock.wait();
						}
					}
					
					// if notified about missing connection. coming out of the waiting - try to reconnect.
					if (reconnectRequested) {
						reconnect();				
					}
					
				} catch (InterruptedException ie) {
							// Do nothing. Just take the next iteration.
				}
			}
			
		}
		
		/**
		 * Sets reconnectrequested to true and notifies.
		 *
		 */
		public void automaticReconnect() {
			reconnectRequested = true;
			synchronized (lock) {
				lock.notify();
			}
		}

		/**
		 * Disconnects, connects, sleeps for RECONNECT_INTERVAL
		 *
		 */
		private void reconnect() {
			
			while (reconnectRequested && !stopped) {
				
				// This is reached only on the pass after a successful connect, so even a good
				// reconnect is followed by one full sleep before the flag clears.
				if (connected) {
					// If the workers reconnectrequest have not been consumed - check if we are reconnected.
					// if so - reset the reconnect flag
					reconnectRequested = false;
					break;
				}
				
				try {
					disconnect();
				} catch (Exception e2) {
					logger.log(Level.SEVERE, "Reconnect -  Exception during disconnect: " + e2.getMessage(), e2);
				}
				
				try {
					connect();
				} catch (Exception e) {
					logger.log(Level.SEVERE, "Reconnect -  Exception during disconnect: " + e.getMessage(), e);
				}
				
				try {
					Thread.sleep(RECONNECT_INTERVAL);
				} catch (InterruptedException ie) {
					// Do nothing. Just take another try at reconnect.
				}
			}
		}
		
	}
    
    
}
