package unnamed

import kotlin.coroutines.Continuation

/**
 * A collector told when its collection starts.
 */
interface q76 {
    /** Runs when the collector subscribes; returns Unit or COROUTINE_SUSPENDED. */
    fun a(continuation: Continuation<Any?>): Any?
}
