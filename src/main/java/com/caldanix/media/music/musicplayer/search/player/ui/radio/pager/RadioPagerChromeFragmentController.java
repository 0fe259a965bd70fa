/*
 * Coordinates the radio pager's chrome (app bar, top tabs, mini strip and bottom padding) for a
 * RadioFragment host by handing views from the shared state holders to static presenters and
 * resolvers. Pager positions and logical tab ids are kept apart, and the two resolve methods
 * translate between them. Page selection comes in through the ViewPager2 callback built here. It
 * then reaches onPageSelected, which passes lambdas back into this controller to persist the tab,
 * notify the parent LibraryController, focus the section and recolor the tabs. Views in the state
 * holders can be null, so most methods check for null, or for the host being added, before
 * touching them.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import unnamed.ColorUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.TabStation;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryController;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ScreenSliderPagerFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.Fragment;
import unnamed.LogStrings;

import java.util.List;

public final class RadioPagerChromeFragmentController {

    /**
     * Five collaborators fixed at construction; the controller keeps no fields of its own beyond
     * these, so every mutable view reference is read through state at call time.
     */
    private final RadioPagerChromeHostContext hostContext;
    private final RadioPagerChromeStateContext state;
    private final RadioPagerChromeTabConfig tabConfig;
    private final RadioPagerChromeProviders providers;
    private final RadioPagerChromeActions actions;

    public RadioPagerChromeFragmentController(
            RadioPagerChromeHostContext hostContext,
            RadioPagerChromeStateContext state,
            RadioPagerChromeTabConfig tabConfig,
            RadioPagerChromeProviders providers,
            RadioPagerChromeActions actions) {
        this.hostContext = hostContext;
        this.state = state;
        this.tabConfig = tabConfig;
        this.providers = providers;
        this.actions = actions;
    }

    /**
     * Convenience form that unpacks an aggregated context into the same five collaborators.
     */
    public RadioPagerChromeFragmentController(RadioPagerChromeControllerContext context) {
        this(context.getHost(), context.getState(), context.getTabConfig(), context.getProviders(),
                context.getActions());
    }

    public void applyEmbeddedSingleTabChrome() {
        RadioHostChromePresenter.applyEmbeddedSingleTabChrome(
                state.getAppBarState().getAppBarLayout(),
                state.getFixedShortcutState().getShortcuts(),
                state.getPagerTabState().getTabs(),
                state.getMiniPlayerViewState().getPlayLayout(),
                state.getMiniPlayerViewState().getStripView(),
                state.getThemeSurfaceState().getBottomOverlayStack());
    }

    /**
     * Embedded single-tab mode takes precedence: when it is on, the unified chrome is skipped even
     * if shouldUseUnifiedHostChrome would return true; when neither applies, nothing changes.
     */
    public void applyHostedChromeIfNeeded() {
        if (providers.getEmbeddedSingleTabMode().getAsBoolean()) {
            applyEmbeddedSingleTabChrome();
            return;
        }
        if (shouldUseUnifiedHostChrome()) {
            applyUnifiedHostChrome();
        }
    }

    /**
     * Forces the top tab strip's visibility from the caller's flag, whereas syncRadioTabVisibility
     * derives it for the host.
     */
    public void applyTopTabVisibilityOverride(boolean hideTopTab) {
        RadioTabVisibilityPresenter.applyOverride(state.getPagerTabState().getTabs(), hideTopTab,
                hostContext.getLogTag());
    }

    public void applyUnifiedHostChrome() {
        RadioHostChromePresenter.applyUnifiedHostChrome(
                state.getAppBarState().getAppBarLayout(),
                state.getAppBarState().getToolbarLayout(),
                state.getPagerTabState().getTabs(),
                state.getAppBarState().getHeroContainer(),
                state.getFixedShortcutState().getShortcuts());
    }

    /**
     * Reads the pager and adapter at call time, so both must already be stored in
     * RadioPagerHostState for the binder to receive them.
     */
    public void bindPagerTabs() {
        RadioPagerSetupBinder.bindTabs(
                hostContext.getHost(),
                state.getPagerHostState().getViewPager(),
                state.getPagerTabState(),
                state.getPagerHostState().getAdapter());
    }

    /**
     * Selection and scroll-state events are routed back into onPageSelected and
     * onPageScrollStateChanged on this controller.
     */
    public ViewPager2.OnPageChangeCallback createPageChangeCallback() {
        return RadioPagerCallbackFactory.create(
                // Scroll offsets are not used.
                (position, positionOffset, positionOffsetPixels) -> {
                },
                position -> onPageSelected(position),
                scrollState -> onPageScrollStateChanged(scrollState));
    }

    /**
     * Returns early while the host is detached, logging the requested logical tab. Otherwise it
     * finds the page for that tab and lets the resolver forward the tab to it, which takes effect
     * only when the page is a RadioGenreFragment.
     */
    public void focusRadioSection(int targetTab) {
        if (!hostContext.getHost().isAdded()) {
            AppLog.d(hostContext.getNavTag(), "RADIO_FOCUS_SECTION_SKIPPED detached logicalTab=" + targetTab);
            return;
        }
        RadioPagerFragmentResolver.focusSection(getPagerFragmentByLogicalTab(targetTab), targetTab);
    }

    /**
     * Returns null when the host is not added, when there is no adapter, or when the position lies
     * outside 0 to itemCount-1 (including -1), so callers must handle null.
     */
    public Fragment getPagerFragment(int position) {
        if (!hostContext.getHost().isAdded()) return null;
        return RadioPagerFragmentResolver.resolve(state.getPagerHostState().getAdapter(), position);
    }

    /**
     * Because resolvePagerPosition falls back to the home page's position (or 0) when the adapter
     * lacks the tab, an unknown tab yields the home page fragment rather than null while an
     * adapter exists.
     */
    public Fragment getPagerFragmentByLogicalTab(int logicalTab) {
        return getPagerFragment(resolvePagerPositionForLogicalTab(logicalTab));
    }

    /**
     * Shared by updateTabContentPadding's presenter and the rebind suppliers, so all of them
     * measure the same overlay stack.
     */
    public int getVisibleRadioBottomOverlayPaddingPx() {
        return RadioBottomOverlayInsetResolver.visibleInsetPx(
                state.getThemeSurfaceState().getBottomOverlayStack());
    }

    public void hideLegacyRadioMiniStrip() {
        RadioHostChromePresenter.hideLegacyMiniStrip(
                state.getMiniPlayerViewState().getPlayLayout(),
                state.getMiniPlayerViewState().getStripView());
    }

    /**
     * The log shows -1 for the pager position when no pager is stored. The tab is forwarded only
     * when the parent fragment is a LibraryController; any other parent, or none, is left
     * unnotified.
     */
    public void notifyUnifiedPagerSwipeOwner(int logicalTab) {
        ViewPager2 vp = state.getPagerHostState().getViewPager();
        String navTag = hostContext.getNavTag();
        LogStrings.logConcat("RADIO_NOTIFY_OWNER logicalTab=", logicalTab, " pagerCurrent=",
                vp != null ? vp.getCurrentItem() : -1, navTag);
        Fragment parent = hostContext.getHost().getParentFragment();
        if (parent instanceof LibraryController) {
            ((LibraryController) parent).onUnifiedRadioLogicalTabChanged(logicalTab);
        }
    }

    /**
     * The parameter shadows the state field, which is why the pager and tag are read through
     * this.; the method only logs.
     */
    public void onPageScrollStateChanged(int state) {
        ViewPager2 vp = this.state.getPagerHostState().getViewPager();
        String navTag = this.hostContext.getNavTag();
        LogStrings.logConcat("RADIO_PAGE_SCROLL_STATE state=", state, " current=",
                vp != null ? vp.getCurrentItem() : -1, navTag);
    }

    /**
     * The coordinator receives the position plus callbacks into this controller and the three
     * configured tab ids; which callbacks run, and in what order, is decided there.
     */
    public void onPageSelected(int position) {
        RadioPageSelectionCoordinator.handleSelected(
                hostContext.getNavTag(),
                position,
                state.getPagerHostState().getViewPager(),
                pagerPosition -> resolveLogicalTabForPagerPosition(pagerPosition),
                logicalTab -> actions.getPersistCurrentLogicalTab().accept(logicalTab),
                logicalTab -> notifyUnifiedPagerSwipeOwner(logicalTab),
                logicalTab -> focusRadioSection(logicalTab),
                () -> updateTabTextColors(),
                tabConfig.getHomeTab(),
                tabConfig.getGenresTab(),
                tabConfig.getFavoritesTab());
    }

    /**
     * Supplies the binder with callbacks for tab visibility, content padding, the overlay inset
     * (passed twice), tab colors and swipe-owner notification, all bound to this controller.
     */
    public void rebindPagerTabs(int logicalTab) {
        RadioPagerSetupBinder.rebindTabs(
                hostContext.getHost(),
                logicalTab,
                state.getPagerHostState(),
                () -> syncRadioTabVisibility(),
                () -> updateTabContentPadding(),
                () -> getVisibleRadioBottomOverlayPaddingPx(),
                () -> getVisibleRadioBottomOverlayPaddingPx(),
                () -> updateTabTextColors(),
                page -> notifyUnifiedPagerSwipeOwner(page));
    }

    /**
     * With an adapter, its mapping is used unchanged; without one, the resolver ignores the third
     * argument and maps position 1 to the genres tab and any other position to home. Example
     * without adapter: position 1 gives genresTab, position 2 gives homeTab.
     */
    public int resolveLogicalTabForPagerPosition(int position) {
        ScreenSliderPagerFragment adapter = state.getPagerHostState().getAdapter();
        return RadioPagerLogicalTabResolver.resolveLogicalTab(
                position,
                adapter != null,
                adapter != null ? adapter.getLogicalTabForPosition(position) : tabConfig.getHomeTab(),
                tabConfig.getHomeTab(),
                tabConfig.getGenresTab());
    }

    /**
     * The adapter is queried only when it exists; otherwise -1 is passed for both positions, and
     * the resolver ignores them in that case.
     */
    public int resolvePagerPositionForLogicalTab(int logicalTab) {
        ScreenSliderPagerFragment adapter = state.getPagerHostState().getAdapter();
        return RadioPagerLogicalTabResolver.resolvePagerPosition(
                logicalTab,
                adapter != null,
                adapter != null ? adapter.getPositionForLogicalTab(logicalTab) : -1,
                adapter != null ? adapter.getPositionForLogicalTab(tabConfig.getHomeTab()) : -1,
                tabConfig.getHomeTab(),
                tabConfig.getGenresTab());
    }

    /**
     * Passes the host's current view, which is null before the view is created or after it is
     * destroyed.
     */
    public void scheduleBottomInsetRefreshPasses() {
        RadioBottomInsetRefreshScheduler.scheduleContentPaddingRefresh(
                hostContext.getHost().getView(),
                () -> updateTabContentPadding());
    }

    /**
     * The scheduled notifications run the same notifyBottomInsetChanged action that padding
     * updates use.
     */
    public void scheduleRadioBottomInsetRefresh() {
        RadioBottomInsetRefreshScheduler.scheduleOverlayInsetNotifications(
                state.getPagerHostState().getViewPager(),
                actions.getNotifyBottomInsetChanged());
    }

    /**
     * Always false, whatever the host's state.
     */
    public boolean shouldShowLegacyRadioMiniStrip() {
        return false;
    }

    /**
     * Follows embedded mode alone, read from the supplier on every call rather than cached.
     */
    public boolean shouldSuppressStandaloneMiniStrip() {
        return providers.getEmbeddedSingleTabMode().getAsBoolean();
    }

    /**
     * Evaluated afresh on each call from the host's arguments, the compact chrome key and the
     * parent fragment; nothing is cached.
     */
    public boolean shouldUseUnifiedHostChrome() {
        return RadioHostChromePresenter.shouldUseUnifiedHostChrome(
                hostContext.getHost().getArguments(),
                tabConfig.getCompactHostChromeKey(),
                hostContext.getHost().getParentFragment());
    }

    public void syncRadioTabVisibility() {
        RadioTabVisibilityPresenter.syncForHost(state.getPagerTabState().getTabs(),
                hostContext.getLogTag());
    }

    public void updateTabContentPadding() {
        RadioPagerContentPaddingPresenter.apply(
                state.getPagerHostState().getViewPager(),
                state.getThemeSurfaceState().getBottomOverlayStack(),
                state.getPagerPaddingState(),
                actions.getNotifyBottomInsetChanged());
    }

    /**
     * Exits without changes when the tabs, adapter or context are missing or the host is not
     * added, so it can be called from any lifecycle point.
     */
    public void updateTabTextColors() {
        TabLayout tabs = state.getPagerTabState().getTabs();
        if (tabs == null) return;
        ScreenSliderPagerFragment pagerAdapter = state.getPagerHostState().getAdapter();
        if (pagerAdapter == null) return;
        if (hostContext.getHost().getContext() == null) return;
        if (!hostContext.getHost().isAdded()) return;
        // The color is read from the supplier each time; the muted variant passes the same color
        // through withAlpha with 190.
        int iconColor = providers.getToolbarMenuColor().getAsInt();
        int mutedColor = ColorUtils.withAlpha(iconColor, 190);
        RadioTopTabPresenter.updateTextColors(
                hostContext.getHost(),
                tabs,
                pagerAdapter.getItemCount(),
                position -> pagerAdapter.getPageTitle(position),
                iconColor,
                mutedColor);
    }

    /** The host fragment's root view, null while it has none. */
    public View getRootFrame() {
        return hostContext.getHost().getView();
    }

    public void selectTitlePagerPage(int position) {
        ViewPager2 pager = state.getPagerHostState().getViewPager();
        // setCurrentItem without a flag lets ViewPager2 scroll smoothly, unlike
        // setCurrentTabFragment, which jumps.
        if (pager != null) pager.setCurrentItem(position);
    }

    /** Selects the first tab whose text is the station name; nothing happens when none is. */
    public void focusTabByStationName(String stationName) {
        TabLayout tabs = state.getPagerTabState().getTabs();
        if (tabs == null || stationName == null) return;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            // contentEquals compares character content, so tab text held as a spanned CharSequence
            // still matches a plain String.
            if (tab != null && tab.getText() != null && stationName.contentEquals(tab.getText())) {
                tab.select();
                return;
            }
        }
    }

    /**
     * The fixed chrome stays collapsed on every page while the host shows its own chrome (embedded
     * single tab or unified host chrome).
     */
    public boolean shouldUseCollapsedFixedChrome(int targetPosition) {
        return providers.getEmbeddedSingleTabMode().getAsBoolean() || shouldUseUnifiedHostChrome();
    }

    /** Hides the mini strip while the system bars are hidden for full screen. */
    @SuppressWarnings("deprecation")
    public void updateFixedMiniPlayerCollapseForScroll(int systemUiVisibility) {
        View strip = state.getMiniPlayerViewState().getStripView();
        if (strip == null) return;
        // Tests only the SYSTEM_UI_FLAG_FULLSCREEN bit; any value without it shows the strip. The
        // flag is a deprecated Android constant, hence the suppression.
        strip.setVisibility((systemUiVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0 ? View.GONE : View.VISIBLE);
    }

    public void removeEdgeToEdgeOverlayAndSpacer() {
        // Sets the bottom padding to 0 through the same path, so the other sides are kept and the
        // inset listener still fires.
        setLibraryPagerBottomInset(0);
    }

    /** Pads the pager's bottom by insetPx, so its pages end above the bottom overlay. */
    public void setLibraryPagerBottomInset(int insetPx) {
        ViewPager2 pager = state.getPagerHostState().getViewPager();
        if (pager == null) return;
        // Left, top and right are preserved as the view currently has them. This writes the view
        // directly, bypassing RadioPagerContentPaddingState, so its applied record does not hold
        // this value.
        pager.setPadding(pager.getPaddingLeft(), pager.getPaddingTop(), pager.getPaddingRight(), insetPx);
        // Runs on every call, even when the padding is unchanged, unlike updateTabContentPadding,
        // which notifies only on change.
        actions.getNotifyBottomInsetChanged().run();
    }

    /** The host's view when it already sits in parent, else null. */
    public View reuseCachedView(ViewGroup parent) {
        View view = hostContext.getHost().getView();
        // Reference comparison: a view attached to any other parent, or to none, is not reused.
        return view != null && view.getParent() == parent ? view : null;
    }

    /** Without a parent there is no group to place a new view in: the host's existing view, if any. */
    public View inflateGroupContainerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int page) {
        return hostContext.getHost().getView();
    }

    public TabLayout findRadioTabLayout() {
        return state.getPagerTabState().getTabs();
    }

    /** Index of the tab named name, or -1. */
    public int findFilterPosition(String name, List<TabStation> radioTab) {
        // Linear scan; with duplicate names the first index wins, and the comparison is
        // case-sensitive.
        for (int i = 0; i < radioTab.size(); i++) {
            if (radioTab.get(i).getName().equals(name)) return i;
        }
        return -1;
    }

    public void setCurrentTabFragment(int position) {
        ViewPager2 pager = state.getPagerHostState().getViewPager();
        // false disables the smooth scroll, so the pager jumps straight to the page.
        if (pager != null) pager.setCurrentItem(position, false);
    }
}
