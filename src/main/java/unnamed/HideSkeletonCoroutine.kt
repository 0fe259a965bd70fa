package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The scheduled hide of the remote search skeleton (SwitchingFunction 25, applySearchSkeletonHideDecision): after the
 * rest of the hold it hides, unless a newer hold (another holdUntilMs) has replaced this one meanwhile.
 */
class HideSkeletonCoroutine(
    private val delayMs: Long,
    private val handler: RemoteSearchHandler,
    private val holdUntilMs: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        val state = handler.sessionProvider.get() as Browse3RadioBrowseState
        if (state.transientUiState.searchSkeletonHoldUntilMs != holdUntilMs) {
            return
        }
        handler.sendEvent.invoke(SkeletonHideEvent.INSTANCE)
    }
}
