package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerTabState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep.RadioSleepTimerStripFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioAppBarState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeSurfaceState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarFragmentController
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import kotlinx.coroutines.Job

// The steps that the legacy chrome, search and theme members of RadioFragmentBaseLegacy call on the
// radio controllers and state holders, each done through the holder's own members or the views of
// the radio screen.

// ===== Pager host views, looked up in the radio screen that holds the pager =====

private fun <T : View> RadioPagerHostState.screenView(id: Int): T? = viewPager?.rootView?.findViewById(id)

val RadioPagerHostState.searchMenuItem: MenuItem?
    get() = screenView<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.action_search)

val RadioPagerHostState.metadataView: View?
    get() = screenView(R.id.strip_text)

val RadioPagerHostState.scrollBehavior: CoordinatorLayout.Behavior<*>?
    get() = (viewPager?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior

val RadioPagerHostState.toolbarForegroundView: View?
    get() = screenView(R.id.toolbarHost)

val RadioPagerHostState.currentGalleryImageView: ImageView?
    get() = screenView(R.id.radio_background_image)

val RadioPagerHostState.stationAvatarStack: View?
    get() = screenView(R.id.strip_logo)

val RadioPagerHostState.fixedMetadataPosition: Int
    get() = viewPager?.currentItem ?: 0

// ===== Mini player =====

val RadioMiniPlayerViewState.libraryBottomInsetSpacer: View?
    get() = stripView?.rootView?.findViewById(R.id.radioBottomOverlayStack)

/** Fades the strip's texts out as the page moves away, by the page offset (-1 to 1). */
fun RadioMiniPlayerViewState.applyExpandedFixedTrackTextLayout(pageOffset: Float) {
    val alpha = 1f - Math.abs(pageOffset).coerceAtMost(1f)
    titleView?.alpha = alpha
    subtitleView?.alpha = alpha
}

// ===== Tabs and app bar =====

fun RadioPagerTabState.scheduleBackdropLayoutAfterAttach(reason: String) {
    val strip = tabs ?: return
    strip.post { strip.requestLayout() }
}

/** Lifts the tab strip to the depth of the effect layer under it. */
fun RadioPagerTabState.applyChromeTopBackdropInset(effectLayerDepth: Float) {
    tabs?.translationZ = effectLayerDepth
}

fun RadioPagerTabState.applyStatusBarAndChrome(effectLayerDepth: Float, reason: String) {
    applyChromeTopBackdropInset(effectLayerDepth)
}

/**
 * Any touch on the screen pauses the title marquee: its loop is taken off the handler and posted
 * again after the 3.5 s the marquee waits after a touch.
 */
fun RadioAppBarState.setupGlobalTouchListener(params: RadioChromeBindParams) {
    params.rootFrame?.setOnTouchListener { _, event ->
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            params.toolbarScrollHandler.removeCallbacks(params.toolbarScrollRunnable)
            params.toolbarScrollHandler.postDelayed(params.toolbarScrollRunnable, 3500L)
        }
        false
    }
}

fun RadioAppBarState.refreshFixedChromeLayout(params: RadioChromeRefreshParams) {
    params.onUpdateFixedMiniPlayerVisibility()
    params.appBarLayout.requestLayout()
}

fun RadioAppBarState.applyFixedAppBarPrimaryBackground(params: RadioChromeRefreshParams) {
    params.appBarLayout.setBackgroundColor(ThemeStorage.getCurrentDarkColor(params.activity))
}

/** The status bar takes the app bar's colour. */
fun RadioAppBarState.applyStatusBarForCurrentState(reason: String) {
    val bar = appBarLayout ?: return
    val color = (bar.background as? ColorDrawable)?.color ?: return
    (bar.context as? Activity)?.window?.statusBarColor = color
}

/** A two-line theme title needs the whole app bar; otherwise it may collapse. */
fun RadioAppBarState.snapTabStripForTwoLineTheme(twoLine: Boolean) {
    if (twoLine) appBarLayout?.setExpanded(true, false)
}

fun RadioThemeSurfaceState.applyThemeToTabsModule(params: RadioLegacyThemeSurfaceBindParams) {
    params.radioPagerChromeController.updateTabTextColors()
    params.engagementPromoController.updateVisibility()
}

fun RadioThemeSurfaceState.applyFixedThemeFromTheme(params: RadioLegacyThemeSurfaceBindParams) {
    applyThemeToTabsModule(params)
    markFixedThemeBarAppliedForCurrentTheme()
}

// ===== Pager chrome =====

/** Runs the view-building steps handed to it, in order, and binds the pager's tabs. */
fun RadioPagerChromeFragmentController.bindViewsAndChrome(
    view: View,
    isAppInForeground: Boolean,
    radioTabsFromArguments: (android.os.Bundle?) -> List<TabStation>,
    tabsForTitleProvider: () -> List<TabStation>,
    setTabsForTitle: (List<TabStation>) -> Unit,
    activityProvider: () -> Activity?,
    isAdded: () -> Boolean,
    fragmentManagerProvider: () -> FragmentManager?,
    bindParamsProvider: () -> RadioChromeBindParams,
    isAppInForegroundProvider: () -> Boolean,
    schedulePagerBackdropLayoutAfterAttach: () -> Unit,
    libraryPageSpace: Int,
    libraryPageSpacePx: Int,
    surfaceBackdropRadius: Int,
    surfaceBackdropPadding: Int,
    minimumMiniPlayerLayoutBottomPx: Int,
    createMiniPlayerWidgetController: () -> Unit,
    applyMiniPlayerCardBackground: (View?, View?, View?, View?, View?) -> Unit,
    adjustSplitMiniPlayerLayoutBottom: () -> Unit,
    applyFixedMiniPlayerChrome: () -> Unit,
    bindFixedMiniPlayerHostInfrastructure: () -> Unit,
    applyThemeToTabsWithMiniPlayerHost: () -> Unit,
    bindFixedMiniPlayerControls: () -> Unit,
    dp: (Float) -> Float,
) {
    if (!isAdded()) return
    setTabsForTitle(tabsForTitleProvider())
    bindFixedMiniPlayerHostInfrastructure()
    createMiniPlayerWidgetController()
    applyFixedMiniPlayerChrome()
    bindFixedMiniPlayerControls()
    adjustSplitMiniPlayerLayoutBottom()
    bindPagerTabs()
    applyThemeToTabsWithMiniPlayerHost()
    schedulePagerBackdropLayoutAfterAttach()
}

fun RadioPagerChromeFragmentController.refreshPagerChromeAfterCreateView(tabAppearanceBodyShift: Float) {
    syncRadioTabVisibility()
    updateTabContentPadding()
}

fun RadioPagerChromeFragmentController.disposeViewLifecycleObservable(sub: Job?) {
    sub?.cancel()
}

// ===== Metadata, now playing, sleep timer =====

fun RadioMetadataFragmentController.updateHostVisible() = updateLyricsButtonState()

fun RadioMetadataFragmentController.updateFixedMetadataForPosition(position: Int) =
    applyFallbackStationSubtitle(currentStationLabel())

fun RadioMetadataFragmentController.refreshMetadataFromStationConfig(force: Boolean) =
    applyFallbackStationSubtitle(currentStationLabel())

fun RadioMetadataFragmentController.bindSurfaceAndLogo() = attachListener()

fun RadioMetadataFragmentController.scheduleRealtimeFix(positions: IntArray) = attachListener()

fun RadioMetadataFragmentController.clearRealtimeFix() = detachListener()

fun RadioMetadataFragmentController.showMetadataDialog() = openLyricsSearch()

/** Posted artist and title go in as the stream's "Artist - Title" metadata. */
fun RadioMetadataFragmentController.handlePostMetadata(artist: String?, title: String?) =
    onMetadataChanged(listOfNotNull(artist, title).filter { it.isNotBlank() }.joinToString(" - "))

fun RadioNowPlayingDialogFragmentController.onNowPlayingDismissed() = cancelEffects()

fun RadioSleepTimerStripFragmentController.onRadioSleepTimerStripState(state: RadioSleepTimerBus.State) =
    applyWithSleepCountdown()

// ===== Toolbar search and theme studio =====

/** The search field reports its open state; closing it ends the search. */
fun RadioToolbarFragmentController.setupSearchListeners(
    searchView: ClearableAutoCompleteTextView,
    pagerHostState: RadioPagerHostState,
    onSearchCollapsed: () -> Unit,
    onSearchStateChanged: (Boolean) -> Unit,
    onRequestTwoRowTabBar: () -> Unit,
) {
    searchView.setOnFocusChangeListener { _, hasFocus ->
        onSearchStateChanged(hasFocus)
        if (hasFocus) onRequestTwoRowTabBar() else onSearchCollapsed()
    }
}

/** Ends the search: the pager takes swipes again and is rebuilt when its tab count changed. */
fun RadioToolbarFragmentController.onSearchCloseCleanup(
    pagerHostState: RadioPagerHostState,
    currentRadioTabStationCount: () -> Int,
    rebuildRadioPagerAdapter: () -> Unit,
    setLibraryPagerBottomScreenEdgeToEdgeInset: (Int) -> Unit,
    setSearchActive: (Boolean) -> Unit,
    syncViewPager2TouchCaptureForSearch: () -> Unit,
    updateFixedMiniPlayerVisibility: () -> Unit,
    applyStatusBarForResume: (String) -> Unit,
) {
    setSearchActive(false)
    syncViewPager2TouchCaptureForSearch()
    if (pagerHostState.adapter?.itemCount != currentRadioTabStationCount()) rebuildRadioPagerAdapter()
    setLibraryPagerBottomScreenEdgeToEdgeInset(0)
    updateFixedMiniPlayerVisibility()
    applyStatusBarForResume("search_closed")
    updateRadioToolbarTitle()
}

fun RadioToolbarFragmentController.clearSearchFields(pagerHostState: RadioPagerHostState) {
    pagerHostState.searchMenuItem?.collapseActionView()
}

fun RadioThemeStudioFragmentController.applyHostAccent(color: Int) = refreshHostUi()

fun RadioThemeStudioFragmentController.didGoBack() = close()

/** A track chosen from the open studio closes it and repaints the tabs first; true once allowed. */
fun RadioThemeStudioFragmentController.authorizeSharedRadioTrackSelectionFromStudio(
    params: RadioThemeStudioControllerBindParams,
): Boolean {
    if (!isOpen) return true
    close()
    params.applyThemeToTabs()
    return params.isAdded
}
