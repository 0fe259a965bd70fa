/*
 * Per-request work for a source switch: probing how many rows a request has after seeding, closing
 * a shared collector once the last of several counted flows ends, and starting playback of a
 * station at this work's index within a list.
 */
package unnamed

import com.privelor.jukebox.model.Station
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

class SourceSwitchWork(
    private val repository: BrowseResultMapper,
    private val request: BrowseEntry,
    private val index: Int
) {
    suspend fun probe() {
        val refreshedCount = runCatching {
            val store = repository.dataStore as Browse3Repository
            // Seeding and counting run on the store's IO dispatcher; any failure yields 0 rows,
            // while cancellation is rethrown.
            withContext(store.dispatchers.io) { store.seedIfNeeded(request); store.dao.countRows(request.id) }
        }.onFailure { if (it is CancellationException) throw it }.getOrDefault(0)
        // Nothing is reported when the repository says this index and source key no longer need a
        // notice.
        if (!repository.shouldNotify(index, request.sourceKey)) return

        repository.dispatcher.invoke(MultiMapper(refreshedCount, 0))
        // A zero count records a source switch timeout and dispatches a follow-up browse function
        // before the probe result, which also flags the empty case.
        if (refreshedCount == 0) {
            repository.scope.record(PickerOption.SourceSwitchTimeout)
            repository.dispatcher.invoke(BrowseFunction(repository, request.sourceKey, 10))
        }
        repository.callback.dispatch.invoke(
            SourceSwitchProbed(
                RadioSourceSwitchProbeResult(
                    request.sourceKey,
                    refreshedCount,
                    refreshedCount == 0
                )
            )
        )
    }

    /** Closes the collector once the last of the counted flows has finished, whether it completed or failed. */
    suspend fun collectFlow(
        flow: Flow<Any?>,
        counter: AtomicInteger,
        collector: JobBoundScope,
        channel: SendChannel<Any?>
    ) {
        try {
            flow.collect(DownloadEmitter(index, 1, channel))
        } finally {
            // finally runs on completion, failure and cancellation, so each flow decrements the
            // shared counter once.
            if (counter.decrementAndGet() == 0) collector.cancelJob(null)
        }
    }

    suspend fun startPlayback(
        viewModel: StationViewModel,
        station: Station,
        list: List<Station>,
        title: String
    ) {
        // The station list is copied into a new ArrayList before being placed in the request.
        PlaybackStarter(viewModel.repository.dispatchers).start(
            viewModel.appContext,
            RadioPlaybackStartRequest(
                station,
                ArrayList(list),
                index,
                "playlist",
                title,
                "", "", "", "", "", "", ""
            )
        )
    }
}
