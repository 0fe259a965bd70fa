package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Counts the items of a catalog: a Number, or COROUTINE_SUSPENDED.
 */
public interface ItemCounter {
    Object count(Continuation<Object> continuation);
}
