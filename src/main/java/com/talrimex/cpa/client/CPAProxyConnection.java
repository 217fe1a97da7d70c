package com.talrimex.cpa.client;

import java.util.Hashtable;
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
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class CPAProxyConnection implements javax.jms.MessageListener, ExceptionListener {
	
	private static final Logger logger = Logger.getLogger(CPAProxyConnection.class.getName());
	
	private int messageLifeSpan;
	private String url;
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
	
	public CPAProxyConnection(MessageListener listener, String url, String username, String password, String outq, String inq, String strMessageLifeSpan,String messagePersistens) {
		super();
		this.url = url;
		this.username = username;
		this.password = password;
		this.queue_from_cp = outq;
		this.queue_to_cp = inq;
		this.listener = listener;
		// Null, or "non_persistent" in any letter case, selects NON_PERSISTENT; other values
		// select PERSISTENT.
		if(messagePersistens == null || messagePersistens.equalsIgnoreCase("non_persistent")){
			this.messagePersistens = DeliveryMode.NON_PERSISTENT;
		}
		else{
			this.messagePersistens = DeliveryMode.PERSISTENT;		
		}
		// 14400000 ms (4 hours) stays when the string is null or not an integer.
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
		// Unlike CPAConnection, connect alone starts the connection here.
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
			
 			throw new JMSException("Not connected to the CPA MQ url!");
 		}
 		
		// The correlation ID is "jms-" plus the messageid property, e.g. "jms-7"; a missing
		// property gives "jms-null".
		m.setJMSCorrelationID("jms-" + m.getStringProperty("messageid"));
		// Sent with the configured delivery mode at default priority, with messageLifeSpan as the
		// time-to-live in milliseconds.
		sender.send(m, messagePersistens, Message.DEFAULT_PRIORITY, messageLifeSpan);
	}
	
	public Message createMessage() throws JMSException {
		if (!isConnected()) {
			throw new JMSException("Not connected to the CPA MQ url!");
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

    @Override
	public void onException(JMSException ex) {
		logger.log(Level.SEVERE, "Exception from boker connection. Disconnecting...", ex);
		
		try {
			// Marks the connection down before waking the worker; otherwise reconnect would see
			// connected and stop at once.
			disconnect();
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Exception during disconnect", e);
		}
        
		worker.automaticReconnect();
    }
    
    /**
     * Creates a Queue session, connects to brokers on specified queues
     * @throws JMSException
     */
    private synchronized void connect() throws JMSException {
		if (connected) {
			throw new JMSException("Connection already exists");
		}
				
		Context context = null;
		Hashtable<String, String> props = new Hashtable<String, String>();
		props.put(Context.PROVIDER_URL, this.url);
		// The JNDI factory class is loaded by this name through the thread context class loader,
		// which SMSservice sets before start.
		props.put(Context.INITIAL_CONTEXT_FACTORY,	"org.exolab.jms.jndi.InitialContextFactory");
		// Naming failures are thrown as a JMSException that links the cause.
		try {
			context = new InitialContext(props);
		} catch (NamingException ne) {
			JMSException je = new JMSException("Failed to connect to JNDI server on " + props.get(Context.PROVIDER_URL));
			je.setLinkedException(ne);
			throw je;
		}
		QueueConnectionFactory factory=null;
		try {
			// The factory must be bound under this name on the JNDI server at url.
			factory =	(QueueConnectionFactory) context.lookup("JmsQueueConnectionFactory");
		} catch (Exception ex) {
			JMSException je = new JMSException("Failed to create connection factory");
			je.setLinkedException(ex);
			throw je;
		}
		connection = factory.createQueueConnection();
		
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
		// Returns at once when already down and no half-built connection is left. connected is
		// cleared first so send and create calls throw during teardown.
		if (!connected && connection == null) return;
		connected = false;
 		 try {
 			if (connection != null) connection.stop(); // stop delivery
 			if (receiver != null) receiver.setMessageListener(null); //unset listener
 			// close the sender and receiver
 			if (sender != null) sender.close();
 			if (receiver != null) receiver.close();

 		} finally {
 			// Closed and cleared even if a step above throws (as on a broken connection), so the
 			// old connection and its session are released and the next connect builds fresh objects.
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
		private final long RECONNECT_INTERVAL = 1000 * 60; // 1 min
		private Object lock = new Object();
		private boolean reconnectRequested = false;
		
		public ConnectionWorker() {
			Thread t = new Thread(this);
			t.setDaemon(true);
			t.start();
		}
		
		@Override
		public void run() {
			while(!stopped) {
				try {
					synchronized (lock) {
						// Checking the flag under the lock before waiting keeps a request made
						// before the wait began from being lost.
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
			// Set before notify so the woken thread sees the request. A request made while
			// reconnect runs is picked up by its loop condition.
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
				
				// This is only seen on the pass after a successful connect, so even a good
				// reconnect waits one full minute before the flag clears.
				if (connected) {
					// If the workers reconnectrequest have not been consumed - check if we are reconnected.
					// if so - reset the reconnect flag
					reconnectRequested = false;
					break;
				}
				
				try {
					// Returns at once unless connected or a failed connect left a half-built
					// connection, so after onException each retry comes down to a fresh connect.
					disconnect();
				} catch (Exception e2) {
					logger.log(Level.SEVERE, "Reconnect -  Exception during disconnect:" + e2.getMessage(), e2);
				}
				
				try {
					connect();
				} catch (Exception e) {
					logger.log(Level.SEVERE, "Reconnect -  Exception during disconnect:" + e.getMessage(), e);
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
