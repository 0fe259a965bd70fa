/*
 * Dispatches one suspendable body per integer kind, and each body casts the stored target to its
 * own type and drives it. The bodies cover counting loaded tracks, polling a station, showing or
 * hiding a loading indicator, loading playlists, collecting flows and similar UI and data work.
 * The class is itself a suspend function of a CoroutineScope, so it can be passed wherever such a
 * block is expected. The secondary constructor fixes kind 13 and stores the position that only
 * that branch reads; every other kind leaves position at zero.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.yield

/** Runs one of several coroutine bodies, selected by [kind], against [target]. */
class CoroutineTask(private val target: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    private var position: Int = 0

    /**
     * Sets position after the primary constructor runs, so kind 13 has it before invoke can be
     * called.
     */
    constructor(position: Int, loader: RadioGenreViewModel) : this(loader, 13) {
        this.position = position
    }

    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Each kind casts target to its own type, so a target of the wrong type throws
        // ClassCastException. Any kind above 18 is treated as a ZeroArgAction.
        return when (kind) {
            0 -> {
                val cacheRequest = target as MediaEngineRequest
                val loader = MediaStoreQuery(cacheRequest.context!!, 6)
                // The result is how many tracks the query found, not the tracks themselves.
                val items = loader.queryTracksByIds(cacheRequest.buildRequest(), true, false)
                items.size
            }
            1 -> {
                val task = target as PlaybackUiHelper
                // Suspends once so other queued work can run before the check; reset runs only
                // when check returns true.
                yield()
                if (task.check() as Boolean) task.reset(false)
                Unit
            }
            2 -> {
                val tr = target as Triple<() -> Any?, () -> Any?, () -> Any?>
                delay(600L)
                // After a fixed 600 ms wait, the third function runs only if the first two both
                // return true; && skips the second call when the first is false.
                if (tr.first() as Boolean && tr.second() as Boolean) tr.third()
                Unit
            }
            3 -> {
                val p = target as SourceReporter
                val source = p.source
                // The SourceTask body runs on the source's own dispatcher, and report gets its
                // result only after that switch returns to the caller's context.
                val result = withContext(
                    source.dispatcher as CoroutineContext,
                    SourceTask(source, null, 3) as suspend CoroutineScope.() -> LoadResult
                )
                p.report(LoadResultStep(7, result))
                Unit
            }
            4 -> {
                val coroutineWorker = target as CoroutineWorker
                val f = coroutineWorker.future
                // Any Throwable from doWork, cancellation included, is put on the future instead
                // of propagating, so a failure completes the future exceptionally rather than
                // ending this coroutine.
                try { f.set(coroutineWorker.doWork()) } catch (t: Throwable) { f.setException(t) }
                Unit
            }
            5 -> { val br = target as ControllerBundle; br.controller.start(); Unit }
            6 -> {
                val b = target as SettingsStore
                val prefs = b.repository.dataStore.data
                // Only the first emission of the preferences flow is read; an empty flow or a null
                // first value gives an empty map.
                prefs.firstOrNull()?.asMap() ?: emptyMap<Any?, Any?>()
            }
            7 -> { val r = target as LocalMusicRepository; r.source.fetch() }
            8 -> { val f = target as ProviderFactory; f.impl.awaitResult() }
            9 -> {
                val s = target as PodcastSearchController
                val a = s.viewModel.query
                // collect suspends for as long as the observed flow keeps emitting, so this branch
                // returns only when that flow completes.
                ErrorLogger.observe(StateReader(a, 12)).collect(ValueCollector(6, s))
                Unit
            }
            10 -> {
                val c2 = target as ChannelStation
                // Waits 10 s while the player UI is visible, otherwise 30 s. The flag is read again before
                // every wait, so a change applies from the next round.
                var interval = if (PlaybackVisibility.visible) 10000L else 30000L
                delay(interval)
                (c2.toggle as ToggleCondition).state.setActive(false)
                // Keep polling while the station is still active
                while (c2.isPolling()) {
                    interval = if (PlaybackVisibility.visible) 10000L else 30000L
                    delay(interval)
                    (c2.toggle as ToggleCondition).state.setActive(false)
                }
                // Clears the job reference once polling stops, so the holder no longer points at a
                // finished poll.
                c2.pollJob = null
                Unit
            }
            11 -> {
                val b = target as RadioGenreFragment
                yield()
                // The fragment may have been detached during the yield, so the tab row is
                // refreshed only while it is added and still has a view.
                if (b.isAdded && b.view != null) b.refreshTabRow()
                Unit
            }
            12 -> {
                val controller = target as LoadingIndicatorController
                delay(220L)
                val onFinished = controller.onFinished as HostAction
                // The pending job is cleared before any view check, so it is null even when the
                // indicator is left untouched.
                controller.pendingJob = null
                val view = (controller.viewProvider as HostAction).host.loadingView
                // With no loading view or a false isEnabled result nothing changes and onFinished
                // is not called.
                if (view != null && (controller.isEnabled as HostAction).invoke() as Boolean) {
                    // If shouldShow rejects the current state the view is hidden; otherwise it is
                    // shown, tinted with the theme accent when it is a ProgressBar and a context
                    // exists, and onShown runs before onFinished.
                    if (!((controller.shouldShow as HostPredicate).invoke((controller.currentState as HostAction).invoke()) as Boolean)) {
                        view.visibility = View.GONE
                        onFinished.invoke()
                    } else {
                        view.visibility = View.VISIBLE
                        if (view is ProgressBar) {
                            val context = (controller.contextProvider as HostAction).host.context
                            if (context != null) {
                                (controller.tintProgress as ViewStyler).invoke(view, PlaybackUiHelper.buildThemePalette(context).accent)
                            }
                        }
                        (controller.onShown as HostAction).invoke()
                        onFinished.invoke()
                    }
                }
                Unit
            }
            13 -> {
                val loader = target as RadioGenreViewModel
                try {
                    // The name for position is looked up under the genres_root categories, and the
                    // path is renamed only for a non-blank name; any exception, cancellation
                    // included, is swallowed and the branch still returns Unit.
                    val title = RadioGenreViewModel.findNameById(position, loader.getPlayerRef().getCategories("genres_root"))
                    if (title != null && !title.isBlank()) loader.renamePath(position, title)
                } catch (e: Throwable) {}
                Unit
            }
            14 -> {
                val u = target as DelayedRefresher
                // Runs the refresh three times, at once, after 250 ms and after a further 750 ms,
                // about 1 s in all, then clears job.
                u.refresh.run(); delay(250L); u.refresh.run(); delay(750L); u.refresh.run(); u.job = null
                Unit
            }
            15 -> {
                val m = target as Browse3RadioViewModel
                try {
                    // On success the state holds the playlists with loading false; on failure the
                    // previous state is kept with loading set false and a failure event is
                    // emitted.
                    val playlists = (m.repository.value as RadioPlaylistRepo).getPlaylists()
                    m.uiState.value = PlaylistUiState(playlists, false)
                } catch (e: Throwable) {
                    val updated = PlaylistUiState.withLoading(m.uiState.value as PlaylistUiState, false)
                    m.uiState.value = updated
                    m.refreshRequests.emit(PlaylistEvent("Failed to load playlists"))
                }
                Unit
            }
            16 -> {
                // The changes flow, transformed by a FlowStep, is collected into the listener, so
                // this branch suspends until that flow completes.
                val flow = TransformedFlow(CoroutineUtils.changes(), FlowStep(3, null, 0), 1)
                flow.collect(ValueCollector(8, target as SettingsListener))
                Unit
            }
            17 -> {
                val r = target as RouteRequest
                r.mutex.runExclusive(1, RouteTask(r, null, 14))
                Unit
            }
            18 -> { val wp = target as AwaitableResult; wp.awaitResult() }
            else -> { val job = target as ZeroArgAction; job.invoke(); Unit }
        }
    }
}
