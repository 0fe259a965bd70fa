/*
 * Supplies values of several types; getValue takes a Kotlin Continuation argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueProvider {
    Object getValue(Continuation continuation);

    Boolean getBoolean();

    kotlin.time.Duration getSetting();

    Double getDouble();
}
