package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Tells from a screen's current state whether its loading indicator shows; returns a Boolean.
 */
public interface HostPredicate extends Function1 {
}
