/*
 * Runtime-retained annotation, so reflection can read its optional string value.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Localized {

    String value() default "";
}
