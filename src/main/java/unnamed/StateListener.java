package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Told of each new combined state.
 */
public interface StateListener extends Function1 {
}
