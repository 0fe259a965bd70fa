package unnamed

import android.content.Context
import com.privelor.jukebox.data.PodcastAppleApiTemporarilyUnavailableException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

class CoroutineRunner(
    val context: Context,
    @JvmField val cacheStore: CoroutineScope,
    override val ioContext: CoroutineContext,
    val dispatcher: Browse3Repository,
    val searchQuery: MutableStateFlow<*>,
    val sourceProvider: BrowseSourceFactory,
    @JvmField val resultSink: (Any?) -> Any?
) : PodcastBrowseWorkViewModel, SelectionStore {
    override val onEvent: (PodcastBrowseEvent) -> Unit = { resultSink(it) }

    /** The podcast language choices for the scope's country; the English one takes [language] as its label. */
    @Suppress("UNCHECKED_CAST")
    override fun languageOptions(sourceMode: SourceChoice, country: String, language: String): List<Any?> =
        PodcastBrowseCoroutine(this, sourceMode, country, language, null, 3).invokeSuspend(Unit) as List<Any?>

    /** The source-load timeout (PlaylistActionCoroutine 1) reads the state and sends its SelectionTimeout here. */
    override fun getStateProvider(): Function0<Any?> = { sourceProvider.invoke() }

    override fun getActionHandler(): Function1<Any?, Any?> = { resultSink(it) }

    @JvmField var refreshJob: Job? = null
    @JvmField var prefetchJob: Job? = null
    @JvmField var loadJob: Job? = null
    @JvmField var retryJob: Job? = null
    @JvmField var cacheJob: Job? = null
    @JvmField var pendingCacheJob: Job? = null
    @JvmField var pendingRefreshJob: Job? = null
    @JvmField var timeoutJob: Job? = null
    @JvmField var sourceLoadJob: Job? = null
    @JvmField var searchJob: Job? = null
    @JvmField var snapshotJob: Job? = null
    @JvmField var catalogJob: Job? = null
    @JvmField var resultsJob: Job? = null

    /**
     * Each job is cancelled before its reference is cleared; a job that is already null is
     * skipped.
     */
    fun clearCacheJobs() {
        pendingCacheJob?.cancel(null)
        pendingCacheJob = null
        pendingRefreshJob?.cancel(null)
        pendingRefreshJob = null
    }

    /** Cancels the running request's timeout and retry, before a new source is requested. */
    fun cancelRequestJobs() {
        timeoutJob?.cancel(null)
        timeoutJob = null
        retryJob?.cancel(null)
        retryJob = null
    }

    suspend fun fetchPodcastRows(entry: BrowseEntry): PodcastInternetLoadResult {
        var loadedError: Throwable? = null
        // runCatching also catches CancellationException; a cancelled load is rethrown rather
        // than reported as a load error.
        val rows = runCatching {
            Browse3Repository.ensureSeededAsync(dispatcher, entry, true).items
        }
            .onFailure { error ->
                if (error is CancellationException) throw error
                loadedError = error
            }
            .getOrDefault(emptyList())
        // Cached rows stay visible if the failure chain holds a temporary Apple API outage,
        // or if nothing failed, nothing loaded and the rate limit window is still open.
        var cause = loadedError
        var showCached = true
        // A failure chain without an Apple outage also ends in the null branch, with rows empty,
        // so then only the rate limit window decides.
        while (true) {
            if (cause == null) {
                if (rows.isNotEmpty() || System.currentTimeMillis() >= PodcastSearchApi.rateLimitUntil) {
                    showCached = false
                }
                break
            }
            if (cause is PodcastAppleApiTemporarilyUnavailableException) break
            cause = cause.cause
        }
        return PodcastInternetLoadResult(
            entry,
            if (loadedError != null) emptyList() else rows,
            showCached,
            loadedError
        )
    }
}
