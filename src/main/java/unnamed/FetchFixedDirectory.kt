package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The load of a fixed directory (Browse3RadioFragment.loadFixedDirectory, launched in the
 * presenter's job scope under PickerOption.FixedDirectoryLoad): the repository loads the
 * directory's rows (from the network when force is set), and the end of the load goes out as
 * FixedDirectoryLoaded on the presenter's events, with the rows loaded or the failure, for the
 * fragment's handleFixedDirectoryLoadResult (RadioActionHandler 16).
 */
class FetchFixedDirectory(
    private val presenter: Browse3Presenter,
    private val key: ArtistKey,
    private val force: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { load() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun load() {
        val result = try {
            val fetched = Browse3Repository.ensureSeededAsync(presenter.stationSource, key, force)
            RadioFixedDirectoryLoadResult(key, fetched.items.size, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            RadioFixedDirectoryLoadResult(key, 0, e)
        }
        presenter.eventSink.invoke(FixedDirectoryLoaded(result))
    }
}
