/*
 * Stand-in for the Argos container's naming service: the components the container created, by
 * name.
 */
package argos.naming;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NamingService {

	private static final NamingService instance = new NamingService();

	private final Map<String, Object> components = new ConcurrentHashMap<String, Object>();

	public static NamingService getInstance() {
		return instance;
	}

	public void register(String name, Object component) {
		components.put(name, component);
	}

	public Object getComponentByName(String name) {
		return components.get(name);
	}
}
