/*
 * Annotation kept at run time for reflection, holding a required string value and a flag that
 * defaults to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AsciiSafeValue {

  boolean allowUnsafeNonAsciiValues() default false;

  String value();
}
