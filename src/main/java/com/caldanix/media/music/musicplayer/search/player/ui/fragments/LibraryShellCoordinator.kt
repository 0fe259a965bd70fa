/*
 * Coordinates the library screen's shell: it wires one root view to its sub-coordinators and
 * forwards lifecycle, page-change, back-press and destination events to them. bind captures the
 * pager, bottom navigation and tabs, binds the sub-coordinators, installs a window-insets listener
 * and posts a first-layout log. onDestroyView cancels theme observation and clears those
 * references, so applyTheme and the posted log return early until the next bind. Theme changes all
 * end in applyTheme, which is called from onResume, refreshThemeStudioHostChrome and a
 * settings-change flow started in onViewCreated.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.caldanix.media.music.musicplayer.search.player.ui.activities.ToolbarListener
import com.caldanix.media.music.musicplayer.search.player.ui.insets.EdgeToEdgeInsets
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.PlaybackUiHelper
import unnamed.RadioStationUtils
import unnamed.StationPlaybackUtils
import unnamed.ThemeManager
import unnamed.createThemeSettingsChangeFlow

/**
 * Holds no UI of its own: every visible change is made either directly on the three captured views
 * or by delegating to one of the injected coordinators, with host supplying context, attachment
 * state and the activity.
 */
internal class LibraryShellCoordinator(
    private val host: LibraryController,
    private val rootNavigation: LibraryRootNavigationCoordinator,
    private val localMusic: LibraryLocalMusicCoordinator,
    private val playbackShell: LibraryPlaybackShellCoordinator,
    private val themeStudio: LibraryThemeStudioCoordinator,
    private val homeChrome: LibraryHomeChromeCoordinator
) {
    /**
     * Non-null only between bind and clearViewReferences; applyTheme, horizontalInset and
     * logFirstLayoutPosted read it to decide whether a view is still bound.
     */
    private var rootView: View? = null
    private var pager: ViewPager2? = null
    private var bottomNavigation: BottomNavigationView? = null
    /**
     * Collection job for theme-setting changes; cancelled on rebind and in onDestroyView so at
     * most one collector touches the current views.
     */
    private var themeRenderJob: Job? = null

    fun bind(view: View, initialTab: Int, restoredState: Boolean) {
        // A second bind on a new view first stops theme observation and detaches the insets
        // listener from the previous root, so nothing keeps writing to stale views.
        themeRenderJob?.cancel()
        clearViewReferences()
        rootView = view
        val context = host.requireContext()
        val themeColors = PlaybackUiHelper.buildThemePalette(context)
        val pageBackgroundColor = themeColors.background
        view.setBackgroundColor(pageBackgroundColor)
        val rootPager = view.findViewById<ViewPager2>(R.id.libraryRootPager)!!
        val bottomNav = view.findViewById<BottomNavigationView>(R.id.libraryBottomNav)!!
        val tabs = view.findViewById<TabLayout>(R.id.tabs)!!
        pager = rootPager
        bottomNavigation = bottomNav
        // The navigation coordinator gets the views and restored-state flag before setupPager
        // runs; setupPager is called only after the theme studio and home chrome have also been
        // bound to this view.
        rootNavigation.bind(rootPager, bottomNav, tabs, initialTab, restoredState)
        themeStudio.bind(view)
        homeChrome.bind(view, themeColors)
        rootNavigation.setupPager()
        playbackShell.bind(view, rootPager, bottomNav)
        applyHorizontalInsets(view, rootPager, tabs)
        rootPager.setBackgroundColor(pageBackgroundColor)
        tabs.setBackgroundColor(themeColors.card)
        // Posted rather than logged now, so the padding and heights reflect a completed layout
        // pass.
        logFirstLayout(view, rootPager)
    }

    /**
     * Called on user or programmatic page changes; unlike onRootPageBound it also refreshes the
     * options menu and playback shell. The isAdded check keeps requireActivity from being reached
     * on a detached host.
     */
    fun onRootPageSelected(direction: Int, selectedIndex: Int) {
        homeChrome.onRootPageChanged(selectedIndex)
        if (host.isAdded) {
            host.requireActivity().invalidateOptionsMenu()
        }
        playbackShell.onRootTabChanged()
    }

    /**
     * Only refreshes the chrome for the bound page, without menu invalidation or playback updates.
     */
    fun onRootPageBound(index: Int) {
        homeChrome.onRootPageChanged(index)
    }

    fun observeDestinationRequests(
        owner: LifecycleOwner,
        destinationRequests: LibraryDestinationRequestRelay
    ) {
        // repeatOnLifecycle cancels the collection when the owner drops below RESUMED and starts a
        // new collection on each resume, so requests are handled only while the screen is resumed.
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                destinationRequests.requests.collect { request ->
                    handleDestinationRequest(request)
                }
            }
        }
    }

    fun applyTheme() {
        // Returns without effect before bind, after onDestroyView, while the host is detached or
        // before the chrome is bound.
        val pager = pager ?: return
        val rootView = rootView ?: return
        if (!host.isAdded || !homeChrome.isBound()) return
        val context = host.requireContext()
        val themeColors = PlaybackUiHelper.buildThemePalette(context)
        val pageBackgroundColor = themeColors.background
        // When true, the root gets the image card background and the pager layers are made
        // transparent so it shows through; otherwise every layer gets the plain page-colour
        // drawable.
        val useImageBackground = shouldShowImageBackground()
        ThemeManager.applyStatusBarColor(host.requireContext())
        themeStudio.applySurface()
        playbackShell.invalidateColors()
        rootView.background = if (useImageBackground) {
            RadioStationUtils.createCardBackground(host.requireContext())
        } else {
            RadioStationUtils.createBackgroundDrawable(pageBackgroundColor, host.requireContext())
        }
        applyPagerBackground(pager, useImageBackground, pageBackgroundColor)
        homeChrome.applyTheme(useImageBackground, themeColors.accent, pageBackgroundColor)
        applyBottomNavigationTheme()
    }

    fun onViewCreated() {
        // The toolbar goes to the activity only if it implements ToolbarListener and the chrome
        // currently has a toolbar view.
        val listener = host.activity as? ToolbarListener
        if (listener != null) {
            homeChrome.getToolbarView()?.let { toolbar -> listener.toolbarAttached(toolbar) }
        }
        observeThemeState()
    }

    fun onResume() {
        host.setHasOptionsMenu(true)
        homeChrome.onResume()
        playbackShell.onResume()
        // The theme is applied after the chrome and playback shell have resumed, then navigation
        // resumes and the playback shell is told the current tab.
        applyTheme()
        rootNavigation.onResume()
        playbackShell.onRootTabChanged()
        // Queues an empty task on the pager's message queue.
        pager?.post { }
    }

    fun onNavigationChromeChanged() {
        playbackShell.onNavigationChromeChanged()
    }

    fun onPause() {
        themeStudio.onPause()
        playbackShell.onPause()
    }

    fun onDestroyView() {
        themeRenderJob?.cancel()
        themeRenderJob = null
        playbackShell.onDestroyView()
        rootNavigation.onDestroyView()
        themeStudio.onDestroyView()
        homeChrome.onDestroyView()
        clearViewReferences()
    }

    fun consumeBackPress(): Boolean {
        // First match wins, in priority order: an open theme studio, the unified detail back
        // stack, podcast search, local-music search, then switching podcasts back to radio. For
        // example, with the theme studio open and a detail screen stacked, back only closes the
        // studio.
        val consumed = when {
            themeStudio.isOpen() -> {
                themeStudio.requestCloseFromUser()
                true
            }
            popRootDetailBackStack() -> true
            consumePodcastSearchBack() -> true
            localMusic.consumeSearchBack(
                rootNavigation.isSelected(LibraryRootTab.LOCAL)
            ) -> true
            rootNavigation.switchPodcastBackToRadio() -> true
            else -> false
        }
        if (!consumed) {
            AppLog.d(TAG, "BACK_TRACE consumeBackPress consumed=$consumed")
        }
        return consumed
    }

    private fun popRootDetailBackStack(): Boolean {
        // Any navigation controller that isn't a MainController means there is no detail back
        // stack to pop.
        val mainController = host.navigationController as? MainController ?: return false
        val consumed = mainController.popNavigationBackStackForUnifiedRoot()
        AppLog.d(TAG, "BACK_TRACE unified_detail_back consumed=$consumed")
        return consumed
    }

    private fun consumePodcastSearchBack(): Boolean {
        // Only the podcasts tab can consume here; a missing podcast fragment counts as not
        // consumed.
        if (!rootNavigation.isSelected(LibraryRootTab.PODCASTS)) return false
        val consumed = homeChrome.currentPodcastFragment()?.handleBackPressed() == true
        AppLog.d(TAG, "BACK_TRACE unified_podcast_search_back consumed=$consumed")
        return consumed
    }

    fun applyBottomNavigationTheme() {
        // Passes attachment as a lambda so the style utility can check isAdded itself;
        // bottomNavigation and host.context may be null here.
        HomeRootBottomNavStyleUtils.apply(bottomNavigation, host.context) { host.isAdded }
    }

    private fun shouldShowImageBackground(): Boolean {
        val context = host.context ?: return false
        val themeFlags = StationPlaybackUtils.loadThemeSettings(context).themeState
        // All three flags must hold; a missing context means no image background.
        return themeFlags.hasImageBackground() &&
            themeFlags.renderImageBackground &&
            themeFlags.showBackgroundOnMain
    }

    private fun applyHorizontalInsets(rootView: View, rootPager: ViewPager2, tabs: TabLayout) {
        // Paddings are captured once, before any insets arrive, so each insets pass rebuilds from
        // the layout's own values instead of adding onto the padding set by the previous pass.
        val rootPadding = Padding.capture(rootView)
        val pagerPadding = Padding.capture(rootPager)
        val tabsPadding = Padding.capture(tabs)

        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
            val systemInsets = EdgeToEdgeInsets.systemBarsAndCutout(windowInsets)
            val tappableInsets = windowInsets.getInsets(WindowInsetsCompat.Type.tappableElement())
            val mandatoryInsets = windowInsets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures())
            val systemGestureInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures())
            val isLandscape = host.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            // Extra horizontal padding is added only in landscape; in portrait the root keeps its
            // captured padding.
            val extraStartInset = if (isLandscape) {
                // Takes the largest start-side value across all four inset kinds, e.g. tappable
                // 48, gestures 32, bars 0, mandatory 0 on the left in LTR gives an extra start
                // inset of 48.
                maxHorizontalInset(systemInsets, tappableInsets, mandatoryInsets, systemGestureInsets, isStart = true)
            } else {
                0
            }
            val extraEndInset = if (isLandscape) {
                maxHorizontalInset(systemInsets, tappableInsets, mandatoryInsets, systemGestureInsets, isStart = false)
            } else {
                0
            }
            rootPadding.applyTo(
                view = view,
                extraStart = extraStartInset,
                extraEnd = extraEndInset
            )
            // The pager and tabs are reset to their captured padding with no extras, so only the
            // root absorbs the side insets; clipToPadding false lets pager content draw into the
            // padded area.
            pagerPadding.applyTo(rootPager)
            rootPager.clipToPadding = false
            tabsPadding.applyTo(tabs)
            logInsets(
                rootView = view,
                rootPager = rootPager,
                tabs = tabs,
                systemInsets = systemInsets,
                tappableInsets = tappableInsets,
                mandatoryInsets = mandatoryInsets,
                systemGestureInsets = systemGestureInsets
            )
            // The insets are returned as received rather than consumed.
            windowInsets
        }
        // Asks for an insets pass right away so the listener runs for the newly bound view without
        // waiting for the next system change.
        ViewCompat.requestApplyInsets(rootView)
    }

    private fun maxHorizontalInset(
        vararg insets: Insets,
        isStart: Boolean
    ): Int {
        return insets.maxOf { inset -> inset.horizontalInset(isStart) }
    }

    private fun Insets.horizontalInset(isStart: Boolean): Int {
        val isRtl = rootView?.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Maps a logical side to a physical one: start in LTR reads left, start in RTL reads
        // right, end in LTR reads right and end in RTL reads left. With no bound root the
        // direction counts as LTR.
        return if (isStart != isRtl) left else right
    }

    /**
     * Physical order left, top, right, bottom, unlike Padding.describe which uses relative start
     * and end.
     */
    private fun Insets.describe(): String {
        return "[$left,$top,$right,$bottom]"
    }

    private fun logFirstLayout(rootView: View, rootPager: ViewPager2) {
        rootView.post { logFirstLayoutPosted(rootView, rootPager) }
    }

    /** The first-layout log that logFirstLayout posts (TaskRunnable4 kind 15 runs it too). */
    fun logFirstLayoutPosted(rootView: View, rootPager: ViewPager2) {
        // A post queued by an earlier bind is dropped if the view has since been rebound or
        // cleared, because the identities no longer match the current fields.
        if (rootView !== this.rootView || rootPager !== pager) return
        val rootPadding = Padding.describe(rootView)
        val pagerPadding = Padding.describe(rootPager)
        // Logs 0 when the overlay host is absent from this layout.
        val playbackOverlayHeight = rootView.findViewById<View>(R.id.localPlaybackOverlayHost)?.height
            ?: 0
        AppLog.d(
            INSET_TAG,
            "LIBRARY_ROOT_LAYOUT rootPadding=$rootPadding pagerPadding=$pagerPadding " +
                "playbackOverlayHeight=$playbackOverlayHeight pagerHeight=${rootPager.height}"
        )
    }

    private fun logInsets(
        rootView: View,
        rootPager: ViewPager2,
        tabs: TabLayout,
        systemInsets: Insets,
        tappableInsets: Insets,
        mandatoryInsets: Insets,
        systemGestureInsets: Insets
    ) {
        val bars = systemInsets.describe()
        val tappable = tappableInsets.describe()
        val mandatory = mandatoryInsets.describe()
        val gestures = systemGestureInsets.describe()
        val rootPadding = Padding.describe(rootView)
        val pagerPadding = Padding.describe(rootPager)
        val tabsPadding = Padding.describe(tabs)
        AppLog.d(
            INSET_TAG,
            "LIBRARY_INSETS_APPLIED bars=$bars tappable=$tappable mandatory=$mandatory " +
                "gestures=$gestures rootPadding=$rootPadding pagerPadding=$pagerPadding " +
                "tabsPadding=$tabsPadding"
        )
    }

    fun refreshThemeStudioHostChrome() {
        if (!host.isAdded) return
        // The chrome is re-bound as the action bar first, the theme applied next, and the menu
        // tint refreshed last so it uses the colours just applied.
        homeChrome.bindAsActionBar()
        applyTheme()
        homeChrome.refreshMenuTint()
    }

    private fun applyPagerBackground(
        pager: ViewPager2,
        useTransparentBackground: Boolean,
        pageBackgroundColor: Int
    ) {
        if (useTransparentBackground) {
            pager.setBackgroundColor(Color.TRANSPARENT)
        } else {
            pager.background = RadioStationUtils.createBackgroundDrawable(pageBackgroundColor, host.requireContext())
        }
        // The same treatment goes to the pager's parent and its first child, which for ViewPager2
        // is the inner RecyclerView holding the pages, so no opaque layer hides the image
        // background; a missing parent or child is skipped.
        applyPagerRelatedBackground(pager.parent as? View, useTransparentBackground, pageBackgroundColor)
        applyPagerRelatedBackground(pager.getChildAt(0), useTransparentBackground, pageBackgroundColor)
    }

    private fun applyPagerRelatedBackground(
        view: View?,
        useTransparentBackground: Boolean,
        pageBackgroundColor: Int
    ) {
        view ?: return
        if (useTransparentBackground) {
            view.setBackgroundColor(Color.TRANSPARENT)
        } else {
            view.background = RadioStationUtils.createBackgroundDrawable(
                pageBackgroundColor,
                host.requireContext()
            )
        }
    }

    private fun observeThemeState() {
        themeRenderJob?.cancel()
        themeRenderJob = host.viewLifecycleOwner.lifecycleScope.launch {
            host.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A new settings-change flow is created each time the view lifecycle reaches
                // STARTED, and every emission reapplies the theme while the host is attached.
                host.requireContext()
                    .createThemeSettingsChangeFlow()
                    .collect {
                        if (host.isAdded) {
                            applyTheme()
                        }
                    }
            }
        }
    }

    private fun clearViewReferences() {
        rootView?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view, null)
        }
        rootView = null
        pager = null
        bottomNavigation = null
    }

    /**
     * Paddings in relative start and end terms, so applyTo respects layout direction: start 16
     * with extraStart 48 becomes a padding start of 64.
     */
    private data class Padding(
        val start: Int,
        val top: Int,
        val end: Int,
        val bottom: Int
    ) {
        fun applyTo(view: View, extraStart: Int = 0, extraEnd: Int = 0) {
            view.setPaddingRelative(start + extraStart, top, end + extraEnd, bottom)
        }

        companion object {
            fun capture(view: View): Padding {
                return Padding(
                    start = view.paddingStart,
                    top = view.paddingTop,
                    end = view.paddingEnd,
                    bottom = view.paddingBottom
                )
            }

            fun describe(view: View): String {
                return "[${view.paddingStart},${view.paddingTop},${view.paddingEnd},${view.paddingBottom}]"
            }
        }
    }

    private fun handleDestinationRequest(request: LibraryDestinationRequest) {
        when (request) {
            LibraryDestinationRequest.Radio -> {
                // A radio request closes an open theme studio before switching tabs, so the radio
                // page is not left behind it.
                if (themeStudio.isOpen()) {
                    themeStudio.requestCloseFromUser()
                }
                rootNavigation.requestRadio()
            }
            is LibraryDestinationRequest.Local -> {
                val section = request.section
                // A section opens that local section directly; without one the local tab is simply
                // selected.
                if (section != null) {
                    localMusic.openRootSection(section)
                } else {
                    rootNavigation.requestLocal()
                }
            }
            LibraryDestinationRequest.ThemeStudio -> themeStudio.openFromOwningHost()
        }
    }

    private companion object {
        const val TAG = "LibraryShellCoordinator"
        /**
         * Shared tag for the insets and first-layout trace logs, separate from the back-press
         * traces logged under TAG.
         */
        const val INSET_TAG = "INSET_TRACE"
    }
}
