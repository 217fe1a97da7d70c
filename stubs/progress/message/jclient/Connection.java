/*
 * Stand-in for the SonicMQ client's connection: an ActiveMQ connection that can ping the broker
 * at a set interval, so a broken link is found and reported to the exception listener.
 */
package progress.message.jclient;

import java.util.Timer;
import java.util.TimerTask;

import javax.jms.JMSException;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.command.KeepAliveInfo;
import org.apache.activemq.management.JMSStatsImpl;
import org.apache.activemq.transport.Transport;
import org.apache.activemq.util.IdGenerator;

public class Connection extends ActiveMQConnection {

	private Timer pinger;

	protected Connection(Transport transport, IdGenerator clientIdGenerator, IdGenerator connectionIdGenerator,
			JMSStatsImpl factoryStats) throws Exception {
		super(transport, clientIdGenerator, connectionIdGenerator, factoryStats);
	}

	/**
	 * Pings the broker every interval milliseconds; 0 or less stops pinging.
	 */
	public synchronized void setPingInterval(long interval) {
		if (pinger != null) {
			pinger.cancel();
			pinger = null;
		}
		if (interval <= 0) {
			return;
		}
		pinger = new Timer("broker ping", true);
		pinger.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					asyncSendPacket(new KeepAliveInfo());
				} catch (JMSException e) {
					// A closed or broken connection: the transport reports the failure itself.
					cancel();
				}
			}
		}, interval, interval);
	}

	@Override
	public void close() throws JMSException {
		setPingInterval(0);
		super.close();
	}
}
