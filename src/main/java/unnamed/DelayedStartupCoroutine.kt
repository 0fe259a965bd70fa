package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * A startup task: waits delayMs, runs task, then hands its result to onSuccess, or what it threw
 * to onError. Cancellation is not reported.
 */
class DelayedStartupCoroutine(
    private val delayMs: Long,
    private val onError: Consumer2,
    private val onSuccess: Consumer2,
    private val task: () -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        val result = try {
            task()
        } catch (cancel: kotlin.coroutines.cancellation.CancellationException) {
            throw cancel
        } catch (error: Throwable) {
            onError.accept(error)
            return
        }
        onSuccess.accept(result)
    }
}
