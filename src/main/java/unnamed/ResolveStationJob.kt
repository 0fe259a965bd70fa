package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by ResolveCoroutine for each session the resolver makes: a session that SamplingGate
 * lets through is logged; the event service itself is not rebuilt, so it goes to the log only.
 */
internal class ResolveStationJob(
    private val gate: SamplingGate,
    private val session: SessionInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (gate.isEnabled()) {
            Log.d("SessionEvents", "session ${session.sessionId} (index ${session.sessionIndex}) sampled")
        }
    }
}
