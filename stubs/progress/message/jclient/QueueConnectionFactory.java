/*
 * Stand-in for the SonicMQ client's queue connection factory that CPAConnection uses: connects to
 * the broker URL with the user and password given, through ActiveMQ, and hands out connections
 * that are SonicMQ-style Connections.
 */
package progress.message.jclient;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.management.JMSStatsImpl;
import org.apache.activemq.transport.Transport;

public class QueueConnectionFactory extends ActiveMQConnectionFactory {

	public QueueConnectionFactory(String broker, String user, String password) {
		super(user, password, broker);
	}

	@Override
	protected ActiveMQConnection createActiveMQConnection(Transport transport, JMSStatsImpl stats) throws Exception {
		return new Connection(transport, getClientIdGenerator(), getConnectionIdGenerator(), stats);
	}
}
