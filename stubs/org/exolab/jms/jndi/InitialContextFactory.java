/*
 * Stand-in for the OpenJMS client's JNDI initial context factory, which CPAProxyConnection names
 * by string. Its context binds "JmsQueueConnectionFactory" to a JMS connection factory for the
 * provider URL; the connections are ActiveMQ's.
 */
package org.exolab.jms.jndi;

import java.util.Map;

import org.apache.activemq.jndi.ActiveMQInitialContextFactory;

public class InitialContextFactory extends ActiveMQInitialContextFactory {

	@Override
	protected String[] getConnectionFactoryNames(Map environment) {
		return new String[] { "JmsQueueConnectionFactory" };
	}
}
