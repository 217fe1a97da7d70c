/*
 * Stand-in for the Argos component container's @Component annotation: the container itself is not
 * part of this program.
 */
package argos.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Component {
	String value();
}
