/*
 * Collects values from several flows, where the integer variant picks one of nine actions and the
 * source is cast to the type that action needs. A source whose type does not match its variant
 * fails with a ClassCastException on the first value. Variants 0 and 1 forward values to event
 * targets. Variants 2 to 5 drive paging, sync, scroll and queue refreshes. Variant 6 starts
 * searches, variant 7 applies a genre fetch result to the radio genre screen, and variant 8
 * handles an expired sleep timer. Variants outside 0 to 8 ignore every value.
 */
package unnamed

import android.app.Application
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers

/** Collector shared by several flows; [variant] selects what a collected value does. */
class FlowDispatcher(
    private val variant: Int,
    private val source: Any?,
) : FlowCollector<Any?> {

    /**
     * Fixes the variant at 1, so the sink passed here receives each value together with the
     * collector's continuation.
     */
    constructor(sink: EventSink) : this(1, sink)

    /**
     * The source must be an IndexedFlowBridge. The item goes to the shared events first, and emit
     * suspends until they take it. Only after that is it passed to the indexed sink, so the sink
     * never sees an item before the events do.
     */
    suspend fun collectPage(item: TaggedSource) {
        val events = (source as IndexedFlowBridge).sharedEvents as EventFlow
        events.emit(item)
        val sink = (source as IndexedFlowBridge).indexedSink as IndexedSink
        sink.accept(item)
    }

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> collectPage(value as TaggedSource)
            1 -> {
                // If send returns COROUTINE_SUSPENDED, emit stays suspended until the sink resumes
                // the continuation. Any other return value lets emit finish at once.
                val sink = source as EventSink
                // The sink takes the continuation first, so it is passed explicitly.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> sink.send(continuation, value) }
            }
            2 -> {
                val handler = source as PagingInvalidationHandler
                val pagingSource: InvalidatablePagingSource = handler.pagingSource as QueryPagingSource
                // Throwing here ends the collection as a cancellation, so no further values reach
                // this variant once the paging source is marked invalid.
                if (pagingSource.state.invalid) throw CancellationException("PagingSource is invalid")
                // The pending-refresh flag is only read, never reset here, so every value that
                // arrives while it stays set invalidates the source again.
                if ((handler.pendingRefresh as AtomicBoolean).get()) pagingSource.invalidate()
            }
            3 -> {
                val controller = source as SyncController
                // Skips the refresh while the current state is PendingState, so values arriving
                // during an ongoing refresh do not start another one.
                if (controller.state.current() !is PendingState) {
                    controller.refresh(true)
                }
            }
            4 -> {
                val scrollController = source as ScrollController
                // The collected value is ignored, and every emission sends the same
                // RefreshEvent.DEFAULT.
                scrollController.onEvent.invoke(RefreshEvent.DEFAULT)
            }
            5 -> (source as EventQueue).post(value)
            6 -> {
                val query = value as SearchQuery
                val controller = source as PendingSearchController
                // Queries shorter than two characters are dropped. For "a" nothing happens. For
                // "ab" the pending search is cancelled, a new one starts, and a DeferredAction is
                // posted to the UI.
                if (query.query.length >= 2) {
                    controller.cancelPending()
                    controller.startSearch()
                    controller.host.runOnUi.invoke(DeferredAction(controller, 28))
                }
            }
            7 -> {
                val result = value as GenreFetchResult
                val screen = (source as OwnerRef).owner as RadioGenreScreen
                val handler = screen.genreResultHandler
                handler.onResult.invoke(result)
                val key = result.key
                // This block runs once per new non-leaf key. If the same key arrives twice, the
                // second result skips it because lastFetchedKey already holds that key. Leaf
                // results and null keys also skip it.
                if (key != null && key != handler.lastFetchedKey && !result.isLeaf) {
                    handler.setLoading.invoke(false)
                    handler.lastFetchedKey = key
                    handler.showGenreList.invoke()
                    val currentGenreId = (handler.currentGenreId.invoke() as Number).toInt()
                    val rows = handler.buildRows(result)
                    // Records the row count under the current genre id, so 12 rows for genre 5
                    // store 5 → 12 before the counts view is refreshed.
                    handler.countsHost.owner.genreRowCounts.put(currentGenreId, rows.size)
                    handler.refreshCounts.invoke()
                    val rowCount = rows.size
                    val navigation = handler.navigationState.invoke()
                    val genreCount = result.genres.size
                    val leafVisible = handler.isLeafVisible.invoke()
                    AppLog.d(
                        "RADIO_CONTEXT",
                        LogText.start(
                            rowCount,
                            "GENRE_FETCH_SUCCESS key=",
                            key,
                            " count=",
                            " currentGenreId=",
                        ).append(currentGenreId)
                            .append(" nav=").append(navigation)
                            .append(" uiGenreRows=").append(genreCount)
                            .append(" leafVisible=").append(leafVisible)
                            .toString(),
                    )
                    val favorites = handler.favoritesHost.owner.favoritesModel
                    if (favorites != null) {
                        val trigger = "genre_fetch_success:".plus(key)
                        // Regional favorites start at most once: the stored preference blocks
                        // later sessions, and initialized blocks repeats while the task runs.
                        if (!favorites.prefs.getBoolean("regional_favorites_initialized", false) && !favorites.initialized) {
                            val applicationContext = favorites.getApplication<Application>().applicationContext
                            val countryCode = MediaUtils3.getCountryCode(applicationContext)
                            val countryName = LocaleUtils.getCountryOrDefault(applicationContext, countryCode)
                            val language = Locale.getDefault().language
                            val languageName = LocaleUtils.getLanguage(applicationContext, language)
                            // Set before the launch, so a second result arriving while the task
                            // runs finds initialized true and does not start it again.
                            favorites.initialized = true
                            // Runs on the view model's scope with the IO dispatcher, so the task
                            // is cancelled when the view model is cleared. The trigger string
                            // carries the fetched key.
                            CoroutineLauncher.launch(
                                favorites.viewModelScope,
                                Dispatchers.IO,
                                null,
                                PodcastBrowseCoroutine(favorites, countryName, languageName, trigger, null, 4),
                                2,
                            )
                        }
                    }
                    handler.onFetchHandled.invoke()
                }
                // From here on, the steps run for every result, whether or not the key check above
                // passed.
                handler.onGenreSelected.invoke(handler.currentGenreId.invoke())
                handler.onResultApplied.invoke(result)
                // The leaf list is shown only when the result is a leaf and isLeafLevel also
                // returns true. In every other case the genre list is shown.
                if (result.isLeaf && handler.isLeafLevel.invoke(result) as Boolean) {
                    handler.showLeafList.invoke()
                } else {
                    handler.showGenreList.invoke()
                }
                val adapter = handler.adapterHost.owner.genreAdapter
                if (adapter != null) {
                    // Rows are rebuilt here even when they were built above, and the adapter's
                    // list is replaced wholesale rather than merged.
                    val rows = handler.buildRows(result)
                    val items = adapter.items
                    items.clear()
                    items.addAll(rows)
                    adapter.notifyDataSetChanged()
                }
                // Both chip calls are skipped when the chips view is null.
                handler.chipsHost.owner.chips?.setSelected(handler.selectionHost.owner.selectedGenre)
                handler.chipsHost.owner.chips?.setPath(result.path)
                handler.updateHeader.invoke()
                handler.updateBreadcrumbs.invoke()
                handler.updateEmptyView.invoke()
                handler.updatePlayerBar.invoke()
                handler.updateScrollPosition.invoke()
            }
            8 -> {
                val millis = (value as Number).toLong()
                // Only a non-positive remaining time expires the timer. For example, 1500 does
                // nothing, while 0 or -3 runs the expiry logic.
                if (millis <= 0L) {
                    val controller = (source as OwnerRef).owner as SleepTimerController
                    val sleepState = controller.sleepTimerState
                    val waitForEpisode = controller.isEpisodePlaying.invoke() as Boolean
                    val station = controller.appCoroutineScope.name
                    val player = PlaybackManager.getInstance()
                    // If the player is not active, the timer stops and expires at once, even when
                    // an episode wait was requested.
                    if (!player.isActive) {
                        sleepState.waiting = false
                        player.stop()
                        controller.onTimerExpired("timer_elapsed")
                    } else if (waitForEpisode) {
                        sleepState.waiting = true
                        AppLog.d(
                            "RADIO_CONTEXT",
                            "SLEEP_TIMER_WAIT_EPISODE_END station=".plus(station),
                        )
                        // Returns without stopping playback. The waiting flag stays true, so the
                        // timer stays pending until the episode ends.
                        return
                    } else {
                        sleepState.waiting = false
                        player.stop()
                        controller.onTimerExpired("timer_elapsed")
                    }
                }
            }
        }
    }
}
