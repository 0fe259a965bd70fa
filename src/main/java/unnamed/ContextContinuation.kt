package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Hands results on to [delegate] while reporting [context] as its own (PlaybackUtils.runScoped). */
class ContextContinuation<T>(private val delegate: Continuation<T>, override val context: CoroutineContext) :
    Continuation<T> {
    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)
}
