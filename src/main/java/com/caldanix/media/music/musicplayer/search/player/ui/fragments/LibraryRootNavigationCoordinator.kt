/*
 * Keeps a three-page root ViewPager2 and an optional bottom navigation bar in step, with the
 * selectedTab field as the value both follow. bind stores the views and installs the menu
 * listener, and setupPager must come after it. setupPager builds a RootPagerAdapter, attaches it
 * on the initial tab, and may start an asynchronous read of the last stored tab. That result is
 * posted back through mainHandler and applied only if the pager still shows the fallback tab.
 * Later page changes pass through pageChangeCallback, which persists the tab, logs timing and
 * analytics, notifies the host and mirrors the choice into the menu, while
 * suppressBottomNavigationCallback stops the menu listener from re-entering select.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import java.lang.ref.WeakReference
import unnamed.AnalyticsLogger
import unnamed.BehaviorAnalytics
import unnamed.InterstitialAdManager
import unnamed.PodcastBrowseFragment

/**
 * Coordinates the root ViewPager2 and the BottomNavigationView that switch between the
 * Radio, Podcasts and Local tabs.
 */
internal class LibraryRootNavigationCoordinator(
    private val host: LibraryController,
    private val localMusic: LibraryLocalMusicCoordinator
) {
    /**
     * Created by setupPager and cleared only in onDestroyView, not in unbind, so fragment lookups
     * keep working across a rebind until setupPager replaces it.
     */
    private var adapter: RootPagerAdapter? = null
    private var bottomNavigation: BottomNavigationView? = null
    private var legacyTabs: TabLayout? = null
    private var pager: ViewPager2? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set around programmatic changes of selectedItemId so the menu listener, which fires inside
     * that setter, returns true without calling select again.
     */
    private var suppressBottomNavigationCallback = false
    /**
     * Makes resolveInitialTab consult the tab store only once per coordinator; later setupPager
     * calls reuse selectedTab, so rebuilding the pager keeps the current tab.
     */
    private var initialPageApplied = false
    private var selectedTab = LibraryRootTab.RADIO
    private var initialRootItemId = R.id.nav_radio
    private var initialRootForcedByIntent = false
    /**
     * True while a stored tab may still replace the initial one; only the first
     * applyDeferredStoredTab after it is set acts on the stored value.
     */
    private var pendingStoredTabRestore = false
    private var pendingFallbackTab: LibraryRootTab = LibraryRootTab.RADIO
    /**
     * Prevents a second loadLast while one is pending; unbind resets it so a later attachPager can
     * start a fresh read.
     */
    private var storedTabReadInFlight = false
    /**
     * Read here only for logging; onRadioLogicalTabChanged keeps it current.
     */
    private var radioLogicalTab: Int = 2
    private var pagerScrollState: Int = ViewPager2.SCROLL_STATE_IDLE
    /**
     * -1 means no swipe is in progress; both callbacks test for a positive value to tell a user
     * drag from a programmatic or restored change.
     */
    private var navigationStartElapsedMs: Long = -1L
    private var navigationFrom: Int = -1
    private var navigationTo: Int = -1

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            pagerScrollState = state
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    navigationStartElapsedMs = SystemClock.elapsedRealtime()
                    navigationFrom = selectedPage
                    // The target stays -1 until onPageSelected fills it in for this drag.
                    navigationTo = -1
                    AppLog.d(
                        TAG,
                        "TAB_NAV_START from=$navigationFrom trigger=swipe"
                    )
                }
                ViewPager2.SCROLL_STATE_IDLE -> {
                    if (navigationStartElapsedMs > 0L) {
                        // Example: a drag starting at 1000 ms that settles at 1350 ms logs
                        // totalMs=350, after which the three fields reset to -1.
                        val totalMs = SystemClock.elapsedRealtime() - navigationStartElapsedMs
                        AppLog.d(
                            TAG,
                            "TAB_NAV_END from=$navigationFrom to=$navigationTo totalMs=$totalMs trigger=swipe"
                        )
                        navigationStartElapsedMs = -1L
                        navigationFrom = -1
                        navigationTo = -1
                    } else {
                        AppLog.d(TAG, "TAB_NAV_IDLE current=$selectedPage trigger=programmatic_or_restore")
                    }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            // Positions with no matching tab are ignored, so none of the side effects below run
            // for them.
            val selectedTab = LibraryRootTab.Companion.fromPage(position) ?: return
            // The local name shadows the field, so the qualified form reads the previous value
            // before it is overwritten.
            val previousTab = this@LibraryRootNavigationCoordinator.selectedTab
            this@LibraryRootNavigationCoordinator.selectedTab = selectedTab
            // requireContext throws when detached, so persisting is skipped then while the rest of
            // the selection handling still runs.
            if (host.isAdded) {
                LibraryRootTabStore.persistLast(host.requireContext(), selectedTab)
            }
            if (navigationStartElapsedMs > 0L) {
                navigationTo = position
                val elapsedMs = SystemClock.elapsedRealtime() - navigationStartElapsedMs
                AppLog.d(
                    TAG,
                    "TAB_NAV_SELECTED from=$navigationFrom to=$navigationTo " +
                        "elapsedMs=$elapsedMs state=$pagerScrollState"
                )
            } else {
                AppLog.d(
                    TAG,
                    "TAB_NAV_SELECTED from=unknown to=$position elapsedMs=0 state=$pagerScrollState " +
                        "trigger=programmatic_or_restore"
                )
            }
            logTabOpened(selectedTab)
            // The host receives the previous and the new page index before the hint and the menu
            // are synced.
            host.onUnifiedRootPageSelected(previousTab.pageIndex, selectedTab.pageIndex)
            syncRootSelectionHint(selectedTab)
            syncBottomNavigationSelection(selectedTab)
            updatePagerUserInputState()
        }
    }

    private fun applyBottomNavigationThemeNowAndPosted(bottomNavigation: BottomNavigationView) {
        host.applyUnifiedBottomNavigationThemeFromCoordinator()
        // A second theme pass runs after the post; the identity check skips it if this bar was
        // unbound or replaced in the meantime.
        bottomNavigation.post {
            if (this.bottomNavigation === bottomNavigation) {
                host.applyUnifiedBottomNavigationThemeFromCoordinator()
            }
        }
    }

    fun applyDeferredStoredTab(
        storedTab: LibraryRootTab?,
        fallbackTab: LibraryRootTab,
        initialRootForcedByIntent: Boolean
    ) {
        // Cleared first, whatever happens below.
        storedTabReadInFlight = false
        if (!pendingStoredTabRestore) return
        pendingStoredTabRestore = false

        // With no stored tab and no intent override, the fallback becomes the first-run tab; a
        // detached host gets nothing beyond that.
        if (storedTab == null || !host.isAdded) {
            if (storedTab == null && !initialRootForcedByIntent) {
                persistFirstRunIfNeeded(fallbackTab)
            }
            return
        }
        val pagerView = pager ?: return
        // If the page or the selection has left the fallback while the read was pending, that
        // newer choice wins. Example: fallback RADIO, user taps LOCAL before the read returns, so
        // currentItem is LOCAL's index and the stored tab is dropped.
        if (pagerView.currentItem != fallbackTab.pageIndex || selectedTab != fallbackTab) {
            return
        }
        // select moves the page without animation and onPageSelected reacts; the field and host
        // are then updated directly as well.
        select(storedTab, animated = false)
        selectedTab = storedTab
        host.onUnifiedRootPageBound(selectedTab.pageIndex)
    }

    private fun attachPager(
        pager: ViewPager2,
        adapter: RootPagerAdapter,
        initialTab: LibraryRootTab,
        stage: String
    ) {
        // Unregistering first keeps the initial setCurrentItem below from reaching the callback,
        // so the first placement is neither persisted nor logged, and re-attaching never registers
        // the callback twice.
        pager.unregisterOnPageChangeCallback(pageChangeCallback)
        if (pager.adapter !== adapter) {
            pager.adapter = adapter
        }
        pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        pager.setCurrentItem(initialTab.pageIndex, false)
        logHostState(stage, initialTab)
        pager.registerOnPageChangeCallback(pageChangeCallback)
        // Does by hand what onPageSelected would do for the initial page, minus persisting and
        // analytics.
        selectedTab = initialTab
        host.onUnifiedRootPageBound(selectedTab.pageIndex)
        syncBottomNavigationSelection(selectedTab)
        syncRootSelectionHint(selectedTab)
        updatePagerUserInputState()
        // Must run last: applyDeferredStoredTab compares both currentItem and selectedTab against
        // the fallback set here.
        loadStoredTabIfNeeded()
    }

    private fun configureNavigationChrome() {
        // The bottom bar is the only visible tab chrome; the tab layout stays hidden.
        legacyTabs?.isVisible = false
        bottomNavigation?.isVisible = true
        host.applyUnifiedBottomNavigationThemeFromCoordinator()
        host.onUnifiedNavigationChromeChanged()
    }

    internal fun createRootFragment(tab: LibraryRootTab): Fragment {
        return when (tab) {
            LibraryRootTab.RADIO -> {
                val title = host.getString(R.string.radio)
                RadioFragment.newHostedChromeInstance(title)
            }

            LibraryRootTab.PODCASTS -> {
                val title = host.getString(R.string.podcasts_title)
                val emptyMessage = host.getString(R.string.podcast_topic_no_results)
                val fragment: Fragment = PodcastBrowseFragment()
                fragment.arguments = Bundle().apply {
                    putString("legacy_source_key", "podcast_global_english")
                    putString("title", title)
                    putString("empty_message", emptyMessage)
                }
                // page_title is added to the same bundle after the apply block and carries the
                // same string as title.
                fragment.arguments?.putString(
                    ARG_PAGE_TITLE,
                    host.getString(R.string.podcasts_title)
                )
                fragment
            }

            // The local page is built entirely by the local-music coordinator.
            LibraryRootTab.LOCAL -> localMusic.createRootFragment()
        }
    }

    fun bind(
        pager: ViewPager2,
        bottomNavigation: BottomNavigationView?,
        legacyTabs: TabLayout?,
        initialRootItemId: Int,
        initialRootForcedByIntent: Boolean
    ) {
        // Clears the previous pager's callback, listener and posted work before the new views are
        // stored.
        unbind()
        this.pager = pager
        this.bottomNavigation = bottomNavigation
        this.legacyTabs = legacyTabs
        this.initialRootItemId = initialRootItemId
        this.initialRootForcedByIntent = initialRootForcedByIntent

        bottomNavigation?.setOnItemSelectedListener { item ->
            if (suppressBottomNavigationCallback) return@setOnItemSelectedListener true
            // Unknown item ids return false, leaving the menu highlight unchanged.
            val tab = LibraryRootTab.Companion.fromNavigationItem(item.itemId)
                ?: return@setOnItemSelectedListener false
            val previous = selectedTab
            val shouldLoadPage = select(tab, animated = false)
            // select returns true whenever the tab is ready, even if it was already showing, so
            // the previous tab is compared to limit the ad hook to real changes; it is posted to
            // run after the listener returns and only while the host is attached.
            if (shouldLoadPage && previous != tab) {
                bottomNavigation.post {
                    if (host.isAdded) {
                        InterstitialAdManager.INSTANCE.onReturnFromAd(
                            host.requireActivity()
                        )
                    }
                }
            }
            // Returning false when not ready keeps the previous item highlighted.
            shouldLoadPage
        }

        host.applyUnifiedBottomNavigationThemeFromCoordinator()
    }

    private fun unbind() {
        // Drops pending deferred-restore posts; pendingStoredTabRestore stays set, so the next
        // attachPager starts a new read.
        mainHandler.removeCallbacksAndMessages(null)
        storedTabReadInFlight = false
        pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        bottomNavigation?.setOnItemSelectedListener(null)
        pager = null
        bottomNavigation = null
        legacyTabs = null
    }

    fun onDestroyView() {
        unbind()
        adapter = null
    }

    fun setupPager() {
        val validPager = pager ?: return
        // Requires bind to have stored a pager and the host to be attached; otherwise nothing is
        // built.
        if (!host.isAdded) return

        configureNavigationChrome()
        val initialTab = resolveInitialTab()
        val newAdapter = RootPagerAdapter(host) { tab: LibraryRootTab -> createRootFragment(tab) }
        adapter = newAdapter
        attachPager(validPager, newAdapter, initialTab, stage = "new")
    }

    val selectedPage: Int
        get() = selectedTab.pageIndex

    /**
     * Null before the adapter has created the page, or when the weak reference is empty and no
     * fragment carries the expected tag.
     */
    fun activeFragment(): Fragment? = adapter?.fragment(selectedTab)

    fun fragment(tab: LibraryRootTab): Fragment? = adapter?.fragment(tab)

    fun isSelected(tab: LibraryRootTab): Boolean = selectedTab == tab

    fun onRadioLogicalTabChanged(logicalTab: Int) {
        if (radioLogicalTab == logicalTab) return
        val previous = radioLogicalTab
        radioLogicalTab = logicalTab
        AppLog.d(
            TAG,
            "UNIFIED_RADIO_LOGICAL_TAB_CHANGED from=$previous to=$logicalTab selected=$selectedPage"
        )
        updatePagerUserInputState()
    }

    fun onResume() {
        syncBottomNavigationSelection(selectedTab)
    }

    fun requestRadio(): Boolean {
        val shouldLoadPage = select(LibraryRootTab.RADIO, animated = false)
        (fragment(LibraryRootTab.RADIO) as? RadioFragment)?.openHome()
        if (shouldLoadPage) {
            forceRadioBottomNavigationSelection()
        }
        return shouldLoadPage
    }

    fun requestPodcastsFromRadioShortcut(): Boolean {
        // Checked before logging so a host that is not ready is reported with its own reason.
        if (!isReadyFor(LibraryRootTab.PODCASTS)) {
            AppLog.d(TAG, "PODCAST_SHORTCUT_OPEN skipped reason=host_not_ready")
            return false
        }
        val current = pager?.currentItem
        val target = LibraryRootTab.PODCASTS.pageIndex
        AppLog.d(TAG, "PODCAST_SHORTCUT_OPEN current=$current target=$target")
        return select(LibraryRootTab.PODCASTS, animated = false)
    }

    fun requestLocal(): Boolean = select(LibraryRootTab.LOCAL, animated = false)

    fun switchPodcastBackToRadio(): Boolean {
        if (selectedTab != LibraryRootTab.PODCASTS) return false
        val consumed = requestRadio()
        AppLog.d(TAG, "BACK_TRACE unified_podcast_back_to_radio consumed=$consumed")
        return consumed
    }

    /**
     * The return value means "ready", not "changed". When the page already matches, setCurrentItem
     * would not trigger onPageSelected, so the else branch syncs the field, hint and menu itself.
     */
    private fun select(tab: LibraryRootTab, animated: Boolean): Boolean {
        val validPager = pager ?: return false
        if (!isReadyFor(tab)) return false

        if (validPager.currentItem != tab.pageIndex) {
            // Drops focus held inside the pager before switching pages.
            validPager.findFocus()?.clearFocus()
            validPager.setCurrentItem(tab.pageIndex, animated)
        } else {
            selectedTab = tab
            syncRootSelectionHint(tab)
            syncBottomNavigationSelection(tab)
        }
        return true
    }

    private fun syncBottomNavigationSelection(tab: LibraryRootTab) {
        val nav = bottomNavigation ?: return
        // When the menu already matches, only the theme is reapplied.
        if (nav.selectedItemId == tab.navigationItemId) {
            applyBottomNavigationThemeNowAndPosted(nav)
            return
        }
        suppressBottomNavigationCallback = true
        nav.selectedItemId = tab.navigationItemId
        suppressBottomNavigationCallback = false
        applyBottomNavigationThemeNowAndPosted(nav)
    }

    private fun forceRadioBottomNavigationSelection() {
        val nav = bottomNavigation ?: return
        // Radio is selected twice, immediately and again in a posted pass guarded by identity,
        // each time under the suppression flag so the listener does not call select.
        suppressBottomNavigationCallback = true
        nav.menu.findItem(R.id.nav_radio)?.isChecked = true
        nav.selectedItemId = R.id.nav_radio
        suppressBottomNavigationCallback = false
        host.applyUnifiedBottomNavigationThemeFromCoordinator()
        nav.post {
            if (bottomNavigation !== nav) return@post
            suppressBottomNavigationCallback = true
            nav.menu.findItem(R.id.nav_radio)?.isChecked = true
            nav.selectedItemId = R.id.nav_radio
            suppressBottomNavigationCallback = false
            host.applyUnifiedBottomNavigationThemeFromCoordinator()
        }
    }

    private fun isReadyFor(tab: LibraryRootTab): Boolean {
        val currentPager = pager
        // A tab is ready only if its page index is below the adapter's itemCount; with no adapter
        // the chain yields null, and null == true is false.
        return host.isAdded && currentPager != null &&
            adapter?.itemCount?.let { tab.pageIndex < it } == true
    }

    private fun syncRootSelectionHint(tab: LibraryRootTab) {
        (host.parentFragment as? HomeRootFragment)
            ?.setUnifiedRootSelectionHint(tab == LibraryRootTab.RADIO)
    }

    private fun resolveInitialTab(): LibraryRootTab {
        if (initialPageApplied) return selectedTab
        initialPageApplied = true
        val selection = LibraryRootTabStore.resolveInitial(
            initialRootItemId,
            initialRootForcedByIntent
        )
        selectedTab = selection.tab
        // The store decides whether a stored tab may replace this one later and whether it is
        // recorded as the first-run tab.
        pendingStoredTabRestore = selection.shouldLoadStoredTab
        pendingFallbackTab = selectedTab
        if (selection.shouldPersistFirstRunTab) persistFirstRunIfNeeded(selectedTab)
        return selectedTab
    }

    private fun loadStoredTabIfNeeded() {
        if (!pendingStoredTabRestore || storedTabReadInFlight || !host.isAdded) return

        storedTabReadInFlight = true
        // Fallback and intent flag are captured at request time, so the deferred check compares
        // against the tab chosen when the read began.
        val fallbackTab = pendingFallbackTab
        val forcedByIntent = initialRootForcedByIntent
        LibraryRootTabStore.loadLast(
            context = host.requireContext(),
            callback = { storedTab: LibraryRootTab? ->
                mainHandler.post {
                    applyDeferredStoredTab(storedTab, fallbackTab, forcedByIntent)
                }
            }
        )
    }

    private fun persistFirstRunIfNeeded(defaultTab: LibraryRootTab) {
        if (!host.isAdded) return
        if (!LibraryRootTabStore.persistFirstRunIfNeeded(
                context = host.requireContext(),
                tab = defaultTab
            )
        ) {
            // When the store records nothing, no first-run analytics event is sent.
            return
        }

        val params = Bundle().apply {
            putString("tab", defaultTab.analyticsName)
            putInt("radio_percent", FIRST_RUN_RADIO_PERCENT)
            putInt("podcast_percent", FIRST_RUN_PODCAST_PERCENT)
            putInt("local_percent", 10)
        }
        AnalyticsLogger.logBundleEvent(
            params,
            "first_run_default_tab_assigned"
        )
    }

    private fun logTabOpened(tab: LibraryRootTab) {
        val params = Bundle().apply { putString("tab", tab.analyticsName) }
        AnalyticsLogger.logBundleEvent(
            params,
            "unified_root_tab_open"
        )
        // Each open logs unified_root_tab_open plus one tab-specific event to both sinks, reusing
        // the same bundle.
        when (tab) {
            LibraryRootTab.PODCASTS -> {
                AnalyticsLogger.logBundleEvent(
                    params,
                    "podcast_tab_open"
                )
                BehaviorAnalytics.recordEvent("podcast_tab_open")
            }

            LibraryRootTab.RADIO -> {
                AnalyticsLogger.logBundleEvent(
                    params,
                    "radio_root_tab_open"
                )
                BehaviorAnalytics.recordEvent("radio_root_tab_open")
            }

            LibraryRootTab.LOCAL -> {
                AnalyticsLogger.logBundleEvent(
                    params,
                    "local_tab_open"
                )
                BehaviorAnalytics.recordEvent("local_tab_open")
            }
        }
    }

    private fun logHostState(stage: String, currentTab: LibraryRootTab) {
        // Skipped when no adapter exists yet.
        val currentAdapter = adapter ?: return
        AppLog.d(
            ROOT_NAV_TRACE,
            "UNIFIED_RADIO_HOST stage=$stage currentPage=${currentTab.pageIndex} " +
                "pagerAdapter=${Integer.toHexString(System.identityHashCode(currentAdapter))} " +
                "libraryFragment=${describe(currentAdapter.fragment(LibraryRootTab.LOCAL))} " +
                "podcastFragment=${describe(currentAdapter.fragment(LibraryRootTab.PODCASTS))} " +
                "radioFragment=${describe(currentAdapter.fragment(LibraryRootTab.RADIO))}"
        )
    }

    /**
     * Yields "null" or the class name with the hex identity hash, e.g. "RadioFragment@1a2b3c".
     */
    private fun describe(fragment: Fragment?): String =
        fragment?.let {
            "${it.javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(it))}"
        } ?: "null"

    // The outer root pager never takes swipe input; tabs change through the bottom navigation.
    private fun updatePagerUserInputState() {
        val currentPager = pager ?: return
        // Always false, so only the first call after a pager is bound changes anything; later
        // calls from page selection or logical-tab changes find input already off.
        val enabled = false
        if (currentPager.isUserInputEnabled != enabled) {
            AppLog.d(
                TAG,
                "UNIFIED_OUTER_PAGER_INPUT_SET from=${currentPager.isUserInputEnabled} to=$enabled " +
                    "selected=$selectedPage innerLogical=$radioLogicalTab"
            )
            currentPager.isUserInputEnabled = enabled
        }
    }

    class RootPagerAdapter(
        hostFragment: Fragment,
        private val fragmentFactory: (LibraryRootTab) -> Fragment
    ) : FragmentStateAdapter(hostFragment) {
        private val fragmentManager = hostFragment.childFragmentManager
        private val fragments = mutableMapOf<LibraryRootTab, WeakReference<Fragment>>()

        /**
         * One page per enum entry; isReadyFor relies on this count.
         */
        override fun getItemCount(): Int = LibraryRootTab.entries.size

        override fun createFragment(position: Int): Fragment {
            // Throws if a position has no tab.
            val tab = requireNotNull(LibraryRootTab.Companion.fromPage(position))
            val fragment = fragmentFactory(tab)
            // Weak references keep the adapter from holding fragments alive; fragment() falls back
            // to the tag lookup.
            fragments[tab] = WeakReference(fragment)
            return fragment
        }

        fun fragment(tab: LibraryRootTab): Fragment? =
            fragments[tab]?.get() ?: fragmentManager.findFragmentByTag("f${getItemId(tab.pageIndex)}")
    }

    private companion object {
        const val TAG = "LibraryRootNavigation"
        const val ROOT_NAV_TRACE = "ROOT_NAV_TRACE"
        const val ARG_PAGE_TITLE = "page_title"
        const val FIRST_RUN_RADIO_PERCENT = 70
        const val FIRST_RUN_PODCAST_PERCENT = 20
    }
}
