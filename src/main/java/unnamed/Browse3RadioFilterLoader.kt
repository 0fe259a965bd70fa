/*
 * Loads a radio browse snapshot through the owner's repository and publishes it only if the
 * selection is still current. The constructor used picks the mood path or the subfilter path. Both
 * paths time the load and turn any non-cancellation failure into an empty fallback result. They
 * then read the owner's state and drop results whose pending key, selected key, browse generation
 * or displayed source no longer match. Surviving results are dispatched and announced as events.
 * The subfilter path also forwards freshly loaded items, caches filtered rows and notifies the
 * owner.
 */
package unnamed

import android.os.SystemClock
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Coordinates snapshot loading for mood (kind 0) and subfilter (kind 1) selections. */
class Browse3RadioFilterLoader private constructor(
    private val kind: Int,
    private val owner: Browse3RadioFilterProcessor,
    private val cacheKey: BrowseEntry,
    private val mood: DownloadSource?,
    private val filterKey: String,
    private val browseFilter: MusicSubFilter,
    private val requestId: Int,
    private val request: MoodRequest?,
    private val items: List<*>?,
    private val sourceKey: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Mood path: mood and request must be non-null because loadMood force-unwraps both; items
     * stays null.
     */
    constructor(
        owner: Browse3RadioFilterProcessor,
        cacheKey: BrowseEntry,
        mood: DownloadSource,
        filterKey: String,
        browseFilter: MusicSubFilter,
        requestId: Int,
        request: MoodRequest,
        sourceKey: String,
    ) : this(0, owner, cacheKey, mood, filterKey, browseFilter, requestId, request, null, sourceKey)

    /**
     * Subfilter path: mood and request stay null. Items goes to the repository, and its nullness
     * sets the cached flag of the fallback result.
     */
    constructor(
        owner: Browse3RadioFilterProcessor,
        filterKey: String,
        requestId: Int,
        sourceKey: String,
        cacheKey: BrowseEntry,
        browseFilter: MusicSubFilter,
        items: List<*>?,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(1, owner, cacheKey, null, filterKey, browseFilter, requestId, null, items, sourceKey)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> loadMood()
            else -> loadSubFilter()
        }
    }

    private suspend fun loadMood() {
        // Only the mood constructor guarantees this is non-null.
        val mood = mood!!
        val startedAt = SystemClock.elapsedRealtime()
        val snapshotResult = try {
            owner.repository.loadMoodSnapshot(
                cacheKey,
                mood,
                filterKey,
                browseFilter,
                requestId,
                request!!.state,
            ) as SnapshotResult
        } catch (throwable: Throwable) {
            // A cancelled load returns quietly, so a superseded request neither logs nor publishes
            // a fallback.
            if (throwable is CancellationException) {
                return
            }
            AppLog.w(
                "Browse3RadioFilterProcessor",
                "mood snapshot failed source=$sourceKey mood=${mood.value}",
                throwable,
            )
            // The fallback keeps requestId, sourceKey, mood and filterKey, so it passes the same
            // currency checks as a real result and the screen gets an empty list instead of an
            // error.
            val state = RadioSnapshot(requestId, sourceKey, mood, filterKey, emptyList<Any>(), true, 0, true)
            SnapshotResult(state, emptyList<Any>())
        }

        val snapshot = owner.stateSource.get() as Browse3RadioBrowseState
        // A pending key means another selection is under way. The mood is compared by reference,
        // so only the same DownloadSource instance passes.
        if (snapshot.uiState.pendingKey != null || snapshot.uiState.moodKey !== mood) {
            return
        }
        // For example, if this load carries requestId 5 but the state has moved to generation 6,
        // the result is discarded.
        if (snapshot.transientUiState.browseGeneration != requestId ||
            snapshot.transientUiState.displayedSourceKey != sourceKey
        ) {
            return
        }

        val readyAt = SystemClock.elapsedRealtime()
        AppLog.d(
            "Browse3RadioFilterProcessor",
            "mood snapshot source=$sourceKey mood=${mood.value} rows=${snapshotResult.items.size} matched=${snapshotResult.snapshot.matched} fallback=${snapshotResult.snapshot.fallback} elapsedMs=${readyAt - startedAt}",
        )
        // The result is tagged case 1 here (the subfilter path uses 2) and dispatched before the
        // loaded event is emitted.
        owner.dispatcher.invoke(MultiCaseFunction(1, snapshotResult))
        owner.events.onEvent.invoke(SnapshotLoaded(snapshotResult))
    }

    private suspend fun loadSubFilter() {
        val startedAt = SystemClock.elapsedRealtime()
        // Cancellation ends the load with no state change; any other failure is logged and
        // replaced by an empty fallback snapshot.
        val result = runCatching {
            owner.repository.loadSubFilterSnapshot(
                cacheKey,
                filterKey,
                browseFilter,
                items,
                requestId,
            ) as RadioSubFilterSnapshotResult
        }

        val failure = result.exceptionOrNull()
        if (failure is CancellationException) {
            return
        }
        if (failure != null) {
            AppLog.w(
                "Browse3RadioFilterProcessor",
                "subfilter selected cache failed source=$sourceKey filter=$filterKey",
                failure,
            )
        }
        // When items were supplied, the fallback marks itself as cached; with an empty source
        // list, nothing is pushed to itemsCallback either way.
        val sc = result.getOrElse {
            val state = RadioSubFilterSnapshotState(requestId, sourceKey, filterKey, emptyList<Any>(), true)
            RadioSubFilterSnapshotResult(state, emptyList<Any>(), items != null, true)
        }

        val snapshot = owner.stateSource.get() as Browse3RadioBrowseState
        if (snapshot.uiState.pendingKey != null || snapshot.uiState.filterKey != filterKey) {
            return
        }
        if (snapshot.transientUiState.browseGeneration != requestId ||
            snapshot.transientUiState.displayedSourceKey != sourceKey
        ) {
            return
        }

        // Only freshly fetched, non-empty source rows are forwarded; cached rows are skipped.
        if (!sc.usedCachedItems && sc.sourceItems.isNotEmpty()) {
            owner.itemsCallback.invoke(MultiActionFunction(sourceKey, sc.sourceItems, 0))
        }
        val endedAt = SystemClock.elapsedRealtime()

        AppLog.d(
            "Browse3RadioFilterProcessor",
            "subfilter selected snapshot source=$sourceKey filter=$filterKey rows=${sc.sourceItems.size} filtered=${sc.snapshotState.items.size} cached=${sc.usedCachedItems} elapsedMs=${endedAt - startedAt}",
        )
        if (!filterKey.isBlank()) {
            // Blank filter keys are never cached. Each source gets an insertion-ordered map, and a
            // repeated filter key overwrites its earlier rows.
            owner.cache.getOrPut(sourceKey) { linkedMapOf() }[filterKey] = sc.snapshotState.items
        }
        owner.dispatcher.invoke(MultiCaseFunction(2, sc))
        owner.events.onEvent.invoke(SubFilterSnapshotLoaded(sc))
        // The owner is told last, after the cache entry and dispatch are done.
        owner.onSubFilterLoaded(cacheKey, filterKey, requestId)
    }
}
