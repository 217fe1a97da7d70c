/*
 * Stand-in for the Argos component container's @Init annotation: the container itself is not
 * part of this program.
 */
package argos.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Init {}
