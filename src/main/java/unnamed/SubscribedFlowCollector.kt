package unnamed

import kotlin.coroutines.Continuation

/**
 * A collector told when its collection starts.
 */
interface SubscribedFlowCollector {
    /** Runs when the collector subscribes; returns Unit or COROUTINE_SUSPENDED. */
    fun onSubscription(continuation: Continuation<Any?>): Any?
}
