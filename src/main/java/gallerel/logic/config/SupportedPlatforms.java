/*
 * Holds the display name of the one supported target platform as a constant.
 */
package gallerel.logic.config;

public class SupportedPlatforms {

	public final static String DOT_NET_CF = ".NET CF v2.0";
}
