package unnamed

import kotlin.coroutines.Continuation

/** Runs the remote load that a RouteRequest holds (kind 14), if it holds one. */
class RouteTask(
    private val request: RouteRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        request.load?.invoke()
    }
}
