/*
 * Contract with a resolve step that takes a Kotlin Continuation and an onResolved callback.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueResolver {
    Object resolve(Continuation continuation);

    void onResolved(Object value);
}
