/*
 * Wraps a Runnable as a suspending block that yields once before running it when useDelay is true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

class DelayedRunnableCoroutine(
    private val useDelay: Boolean,
    private val action: Runnable,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (useDelay) {
            yield()
        }
        action.run()
    }
}
