/*
 * Wraps a CoroutineScope and a Channel: the scope supplies the coroutine context, dispatched
 * values go into the channel, and runWithJob waits for the scope's job to end before running
 * cleanup.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine

class JobBoundScope(val context: CoroutineScope, val handler: Channel<Any?>) : CoroutineScope, ChannelSink {

    /**
     * Returns Channel.close's result, which is false when the channel was already closed.
     */
    fun cancelJob(cause: Throwable?): Boolean {
        return handler.close(null)
    }

    /**
     * Suspends until the scope's job completes, then runs [handle], also on failure or cancellation.
     */
    suspend fun runWithJob(handle: () -> Unit) {
        try {
            // A context without a Job cannot be waited on, so this fails before suspending, and
            // the finally block still runs handle.
            val job = context.coroutineContext[Job] ?: throw IllegalStateException(
                "Internal error, context should have a job.")
            suspendCancellableCoroutine<Unit> { continuation ->
                val registration = job.invokeOnCompletion { continuation.resume(Unit) }
                // Disposing the completion handler on cancellation stops the job from keeping the
                // abandoned continuation registered.
                continuation.invokeOnCancellation { registration.dispose() }
            }
        } finally {
            handle.invoke()
        }
    }

    override fun dispatch(continuation: Continuation<Any?>, value: Any?): Any? {
        // Passes the value, this scope's channel and the caller's continuation on to
        // CoroutineSupport.send.
        return CoroutineSupport.send(handler, value, continuation)
    }

    override val coroutineContext: CoroutineContext
        get() = context.coroutineContext

    override fun accept(value: Any?): Any? {
        throw NullPointerException()
    }
}
