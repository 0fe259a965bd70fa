package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ScreenSliderPagerFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;
import java.util.function.IntUnaryOperator;

import unnamed.TabColorSelectionListener;

/**
 * Sets up the radio pager: its adapter, the tab strip mediator and titles, the page change
 * callback and the initial logical tab; rebinds the tabs to a logical tab and clears it all when
 * the view goes.
 */
public final class RadioPagerSetupBinder {
    private RadioPagerSetupBinder() {
    }

    /**
     * Gives the pager its adapter, tabs and callback, then moves to the initial logical tab. The
     * tab colours are refreshed once more after the next layout pass.
     */
    public static void bindInitial(View view, Fragment fragment, ViewPager2 vp, RadioPagerHostState hostState,
                                   RadioPagerTabState tabState, RadioPagerContentPaddingState paddingState,
                                   ViewPager2.OnPageChangeCallback pagerCallback, TabColorSelectionListener tabColorListener,
                                   String navTag, Runnable bindPagerTabs, IntSupplier resolveInitialLogicalTab,
                                   IntUnaryOperator resolvePagerPositionForLogicalTab,
                                   IntUnaryOperator resolveLogicalTabForPagerPosition, IntConsumer persistCurrentLogicalTab,
                                   IntConsumer notifyUnifiedPagerSwipeOwner, Runnable applyHostedChromeIfNeeded,
                                   Runnable updateInnerPagerGestureMode, Runnable updateTabTextColors,
                                   Runnable boostPagerTouchSlop) {
        if (vp == null) {
            AppLog.d(navTag, "RADIO_PAGER_BIND_SKIPPED no_view_pager");
            return;
        }
        paddingState.setBasePadding(vp.getPaddingStart(), vp.getPaddingTop(), vp.getPaddingEnd(), vp.getPaddingBottom());
        ScreenSliderPagerFragment adapter = hostState.replaceAdapter(new ScreenSliderPagerFragment(fragment));
        vp.setAdapter(adapter);
        boostPagerTouchSlop.run();
        bindPagerTabs.run();
        TabLayout tabs = tabState.getTabs();
        if (tabs != null && tabColorListener != null) {
            tabs.removeOnTabSelectedListener(tabColorListener);
            tabs.addOnTabSelectedListener(tabColorListener);
        }
        int initialTab = resolveInitialLogicalTab.getAsInt();
        int position = resolvePagerPositionForLogicalTab.applyAsInt(initialTab);
        if (position >= 0 && position < adapter.getItemCount()) {
            vp.setCurrentItem(position, false);
        }
        int logicalTab = resolveLogicalTabForPagerPosition.applyAsInt(vp.getCurrentItem());
        persistCurrentLogicalTab.accept(logicalTab);
        notifyUnifiedPagerSwipeOwner.accept(logicalTab);
        if (pagerCallback != null) {
            vp.unregisterOnPageChangeCallback(pagerCallback);
            vp.registerOnPageChangeCallback(pagerCallback);
        }
        applyHostedChromeIfNeeded.run();
        updateInnerPagerGestureMode.run();
        updateTabTextColors.run();
        if (view != null) {
            view.post(updateTabTextColors);
        }
        AppLog.d(navTag, "RADIO_PAGER_BOUND initialTab=" + initialTab + " position=" + vp.getCurrentItem()
                + " logicalTab=" + logicalTab + " pages=" + adapter.getItemCount());
    }

    /** Attaches the tab strip to the pager, one tab per page titled by the adapter. */
    public static void bindTabs(Fragment host, ViewPager2 vp, RadioPagerTabState tabState, ScreenSliderPagerFragment adapter) {
        TabLayout tabs = tabState.getTabs();
        if (vp == null || tabs == null || adapter == null || !host.isAdded()) {
            return;
        }
        tabState.detachMediator();
        TabLayoutMediator mediator = new TabLayoutMediator(tabs, vp, (tab, position) -> bindTabTitle(host, adapter, tab, position));
        tabState.setMediator(mediator);
        mediator.attach();
    }

    public static void bindTabTitle(Fragment host, ScreenSliderPagerFragment adapter, TabLayout.Tab tab, int position) {
        tab.setText(adapter.getPageTitle(position));
    }

    /**
     * Moves the pager to the page of logicalTab, then syncs the tab visibility, content padding and
     * colours, and tells the swipe owner. The overlay padding is read before and after the padding
     * update, and a change is logged.
     */
    public static void rebindTabs(Fragment host, int logicalTab, RadioPagerHostState hostState, Runnable syncTabVisibility,
                                  Runnable updateTabContentPadding, IntSupplier overlayPaddingBefore,
                                  IntSupplier overlayPaddingAfter, Runnable updateTabTextColors,
                                  IntConsumer notifyUnifiedPagerSwipeOwner) {
        ViewPager2 vp = hostState.getViewPager();
        ScreenSliderPagerFragment adapter = hostState.getAdapter();
        if (!host.isAdded() || vp == null || adapter == null) {
            return;
        }
        int position = adapter.getPositionForLogicalTab(logicalTab);
        if (position >= 0 && position != vp.getCurrentItem()) {
            vp.setCurrentItem(position, false);
        }
        syncTabVisibility.run();
        int before = overlayPaddingBefore.getAsInt();
        updateTabContentPadding.run();
        int after = overlayPaddingAfter.getAsInt();
        if (before != after) {
            AppLog.d("RADIO_CONTEXT", "RADIO_TAB_REBIND overlayPadding " + before + " -> " + after);
        }
        updateTabTextColors.run();
        notifyUnifiedPagerSwipeOwner.accept(logicalTab);
    }

    /** Undoes bindInitial: the callback, mediator, tab listener and adapter go, and the states forget the pager. */
    public static void clear(ViewPager2 vp, RadioPagerHostState hostState, RadioPagerTabState tabState,
                             ViewPager2.OnPageChangeCallback pagerCallback) {
        tabState.detachMediator();
        TabLayout tabs = tabState.getTabs();
        TabColorSelectionListener listener = tabState.getTabColorSelectionListener();
        if (tabs != null && listener != null) {
            tabs.removeOnTabSelectedListener(listener);
        }
        if (vp != null) {
            if (pagerCallback != null) {
                vp.unregisterOnPageChangeCallback(pagerCallback);
            }
            vp.setAdapter(null);
        }
        hostState.clearAdapter();
        hostState.clearViewPager();
    }
}
