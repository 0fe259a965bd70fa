package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A binding of the genre screen's tab layout to its views.
 */
public interface RadioBinding extends Function0 {
}
