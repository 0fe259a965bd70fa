package unnamed

import kotlin.coroutines.CoroutineContext

class uf0<T>(
    @JvmField val t: suspend tn4<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: rc0
) : hi0<T>(t, context, capacity, onBufferOverflow, 0) {
    override suspend fun c(scope: tn4<T>) {
        super.c(scope)
        // Ending the block without this check passing is an error, so a registered callback or
        // listener cannot outlive external cancellation.
        if (scope.r.x()) {
            return
        }
        throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" + "Otherwise, a callback/listener may leak in case of external cancellation.\n" + "See callbackFlow API documentation for the details.")
    }

    /**
     * Copies keep the same block and change only context, capacity and overflow policy.
     */
    override fun d(context: CoroutineContext, capacity: Int, onBufferOverflow: rc0): gi0<T> = uf0(t, context, capacity, onBufferOverflow)
}
