/*
 * Background steps of podcast browsing that report into the runner's result sink. One loads cached
 * rows as a fallback when no current result exists; the other seeds a request and reports its row
 * count. Both re-read the runner's state after their IO work and drop the outcome for a source
 * that is no longer selected or refreshing.
 */
package unnamed

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import kotlinx.coroutines.withContext

class PodcastBrowseWork(
    private val repository: CoroutineRunner,
    private val request: BrowseEntry,
    private val source: String
) {
    suspend fun runCachedFallback() {
        val store = repository.dispatcher
        val rowsRaw = runCatching {
            // A failed cached read is logged and treated as an empty list rather than thrown.
            withContext(store.dispatchers.io) { store.fetchCached(request, request.limit) }
        }.getOrElse { error ->
            AppLog.w("PodcastBrowseWorkVM", "podcast cached snapshot fallback failed source=$source", error)
            emptyList()
        }
        val state = repository.sourceProvider()
        val snapshot = state.snapshot
        val selection = state.selection
        // State is read after the IO call, so a result that arrived or a source switch in the
        // meantime discards this fallback.
        if (snapshot.currentResult != null || selection.selectedSource != source) return
        val rows = rowsRaw
        Logger2.logWithCount(rows.size, "PodcastBrowseWorkVM", "podcast cached snapshot fallback source=$source rows=")
        val restored = rows.isNotEmpty()
        // Only non-empty cached rows clear the pending cache and refresh jobs, and only while this
        // source is still refreshing.
        if (restored && selection.refreshingSource == source) repository.clearCacheJobs()
        repository.resultSink(
            SourceSnapshotResolved(
                SourceSnapshot(items = rows, selectedSourceName = source, usingCachedSnapshot = true),
                restored
            )
        )
    }

    suspend fun runCountRefresh() {
        val sink = repository.resultSink
        val sourceName = request.sourceKey
        // Any failure, cancellation included, yields 0 rows.
        val refreshedCount = runCatching {
            withContext(repository.dispatcher.dispatchers.io) {
                repository.dispatcher.seedIfNeeded(request); repository.dispatcher.dao.countRows(request.id)
            }
        }.getOrDefault(0)
        if (repository.sourceProvider().selection.refreshingSource != sourceName) return
        // Zero rows cancel the pending refresh job and announce a refresh start before the
        // finished event, whose flag also marks the empty case.
        if (refreshedCount == 0) {
            repository.pendingRefreshJob?.cancel(null)
            repository.pendingRefreshJob = null
            sink(PodcastRefreshStarted(sourceName))
        }
        sink(
            PodcastRefreshFinished(
                PodcastCountUpdate(
                    PodcastRefreshResult(sourceName, refreshedCount, refreshedCount == 0)
                )
            )
        )
    }
}
