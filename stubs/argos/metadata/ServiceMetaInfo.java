/*
 * Stand-in for the Argos container's service meta information, which the container injects into
 * @ServiceMeta fields and hands to its system services with each call.
 */
package argos.metadata;

public class ServiceMetaInfo {
}
