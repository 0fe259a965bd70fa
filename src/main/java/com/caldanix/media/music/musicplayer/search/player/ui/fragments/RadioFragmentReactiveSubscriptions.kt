/*
 * Keeps two lifecycle-bound flow subscriptions for a radio screen, one for the sleep timer and one
 * for theme snapshots, and a few pager and shortcut steps that act through a
 * ReactiveSubscriptionBindParams. Each subscribe call cancels its earlier job, then launches on
 * the owner's lifecycle scope, and collection runs only while the owner is at least STARTED,
 * restarting each time it comes back. clear cancels both jobs. The pager helpers chain together:
 * refreshing from the DB sets the tabs and then rebuilds the adapter, and the reorder sync
 * rebuilds and then returns to the first page.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeFlows
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeSnapshot
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeFlowsKt
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import unnamed.SharedEventBus
import unnamed.SleepTimerFlows

class RadioFragmentReactiveSubscriptions(
    private val dispatchers: SharedEventBus = SharedEventBus(),
) {
    fun interface SleepTimerCallback {
        fun onChanged()
    }

    fun interface ThemeChangeCallback {
        fun onThemeChanged(notifyTabs: Boolean)
    }

    fun interface BackgroundOnMainCallback {
        fun onChanged(showBackgroundOnMain: Boolean?)
    }

    /**
     * Held so a later subscribe or clear can cancel the running collectors, and each new subscribe
     * replaces them rather than adding to them.
     */
    private var sleepTimerJob: Job? = null
    private var themeJob: Job? = null

    fun subscribeSleepTimer(owner: LifecycleOwner, callback: SleepTimerCallback) {
        // Without this cancel, calling subscribe twice would leave two collectors, and the
        // callback would fire twice per emission.
        sleepTimerJob?.cancel()
        sleepTimerJob = owner.lifecycle.coroutineScope.launch(dispatchers.main) {
            // repeatOnLifecycle cancels this block when the lifecycle drops below STARTED and runs
            // it again at STARTED, so the flows are never collected while the screen is stopped.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Two child coroutines let both flows collect at once, and an emission from either
                // one triggers the same callback; a failing flow is logged and ends only its own
                // collector.
                launch {
                    SleepTimerFlows.sleepTimerRemaining()
                        .catch { AppLog.e(it) }
                        .collect { callback.onChanged() }
                }
                launch {
                    SleepTimerFlows.sleepTimerActive()
                        .catch { AppLog.e(it) }
                        .collect { callback.onChanged() }
                }
            }
        }
        // Lets the caller draw the current timer state without waiting for a first emission.
        callback.onChanged()
    }

    fun subscribeThemeChanges(
        owner: LifecycleOwner,
        context: Context,
        verboseLogs: Boolean,
        tag: String,
        themeChangeCallback: ThemeChangeCallback,
        backgroundOnMainCallback: BackgroundOnMainCallback,
    ) {
        themeJob?.cancel()
        themeJob = owner.lifecycle.coroutineScope.launch(dispatchers.main) {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Declared inside the repeated block, so each restart compares the first theme it
                // gets against null.
                var previousTheme: RadioThemeSnapshot? = null

                launchThemeCollector(
                    scope = this,
                    sourceName = "appTheme",
                    source = RadioThemeFlows.theme(context),
                    verboseLogs = verboseLogs,
                    tag = tag,
                ) { theme ->
                    val change = RadioThemeFlowsKt.changeFrom(theme, previousTheme)
                    // The background callback fires only when changeFrom flags that field, while
                    // the theme callback below fires for every distinct snapshot.
                    if (change.backgroundOnMainChanged) {
                        backgroundOnMainCallback.onChanged(theme.showBackgroundOnMain)
                    }
                    // Stored before the tab callback runs, so the next snapshot is compared
                    // against this one.
                    previousTheme = theme
                    themeChangeCallback.onThemeChanged(change.notifyTabs)
                }
            }
        }
    }

    fun clear() {
        themeJob?.cancel()
        themeJob = null
        sleepTimerJob?.cancel()
        sleepTimerJob = null
    }

    // The pager and shortcut steps of the legacy members of RadioFragmentBaseLegacy.

    /** Gives the pager a fresh adapter and the chrome the new tab count. */
    fun rebuildRadioPagerAdapter(params: ReactiveSubscriptionBindParams) {
        val pager = params.pagerHostState.viewPager ?: return
        pager.adapter = params.pagerHostState.replaceAdapter(ScreenSliderPagerFragment(params.fragment))
        params.setTabLayoutRadio(params.findTabLayout())
        // The tab count is 0 when the pager has no adapter.
        params.snapPagerStripAndHostChromeForTabCountChange(pager.adapter?.itemCount ?: 0)
    }

    fun rebuildPagerAdapterFromDb(params: ReactiveSubscriptionBindParams) {
        // The tabs are set first, so the rebuild runs after the tab list has been updated.
        params.setTabsForTitle(params.tabsForTitle())
        rebuildRadioPagerAdapter(params)
    }

    /** After the tabs were reordered the pager starts again on its first page. */
    fun forceMainScreenAfterReorderSync(params: ReactiveSubscriptionBindParams) {
        rebuildRadioPagerAdapter(params)
        // Passing false jumps straight to page 0 with no scroll animation.
        params.pagerHostState.viewPager?.setCurrentItem(0, false)
    }

    fun updateFixedShortcutItems(params: ReactiveSubscriptionBindParams) {
        params.applyThemeToTabsWithMiniPlayerHost()
    }

    /** Registers the page callback once on the current pager. */
    fun bindShortcutListeners(params: ReactiveSubscriptionBindParams) {
        val pager = params.pagerHostState.viewPager ?: return
        // Unregistering first means repeated binds leave exactly one registration of this
        // callback.
        pager.unregisterOnPageChangeCallback(params.pagerCallback)
        pager.registerOnPageChangeCallback(params.pagerCallback)
    }

    /** The station's genre under its name on the widget, none when it has no genre. */
    fun playbackWidgetSubtitle(subtitle: com.privelor.jukebox.model.Station): String? =
        subtitle.genre?.takeIf { it.isNotBlank() }

    // Collects the source in the given scope, logging errors instead of propagating them.
    private fun <T> launchThemeCollector(
        scope: CoroutineScope,
        sourceName: String,
        source: Flow<T>,
        verboseLogs: Boolean,
        tag: String,
        onChanged: (T) -> Unit,
    ) {
        // distinctUntilChanged skips values equal to the one before them, so onChanged runs only
        // on real changes. catch logs the error and ends this collector without cancelling the
        // scope.
        scope.launch {
            source.distinctUntilChanged()
                .catch { AppLog.e(it) }
                .collect { value ->
                    if (verboseLogs) AppLog.d(tag, "theme change: $sourceName=$value")
                    onChanged(value)
                }
        }
    }
}
