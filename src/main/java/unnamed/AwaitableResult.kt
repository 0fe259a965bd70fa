package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

/**
 * A result that one coroutine completes and others await. attachParent ties it to a parent job,
 * whose failure or cancellation completes it with the same cause.
 */
class AwaitableResult(@Suppress("UNUSED_PARAMETER") active: Boolean) {
    private val deferred = CompletableDeferred<Any?>()

    fun attachParent(parent: Job?) {
        parent?.invokeOnCompletion { cause -> if (cause != null) deferred.completeExceptionally(cause) }
    }

    fun complete(value: Any?): Boolean = deferred.complete(value)

    suspend fun awaitResult(): Any? = deferred.await()
}
