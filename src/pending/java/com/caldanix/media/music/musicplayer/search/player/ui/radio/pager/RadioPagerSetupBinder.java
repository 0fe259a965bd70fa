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
 * Binds the radio host's pager: its adapter, page callback and tab strip when the view is
 * created, and unbinds them when it is destroyed.
 */
public final class RadioPagerSetupBinder {
    private RadioPagerSetupBinder() {
    }

    /**
     * Gives the pager a new adapter, remembers its own padding as the base the content padding
     * adds to, binds the tabs, opens the initial logical tab and then lets the host apply its
     * chrome, gesture mode, tab colours and touch slop. Without a pager nothing is bound.
     */
    public static void bindInitial(View view, Fragment fragment, ViewPager2 vp, RadioPagerHostState hostState,
                                   RadioPagerTabState tabState, RadioPagerContentPaddingState paddingState,
                                   ViewPager2.OnPageChangeCallback pagerCallback, TabColorSelectionListener tabColorListener,
                                   String navTag, Runnable bindPagerTabs, IntSupplier resolveInitialLogicalTab,
                                   IntUnaryOperator resolvePagerPositionForLogicalTab, IntUnaryOperator resolveLogicalTabForPagerPosition,
                                   IntConsumer persistCurrentLogicalTab, IntConsumer notifyUnifiedPagerSwipeOwner,
                                   Runnable applyHostedChromeIfNeeded, Runnable updateInnerPagerGestureMode,
                                   Runnable updateTabTextColors, Runnable boostPagerTouchSlop) {
        if (vp == null) {
            AppLog.d(navTag, "RADIO_PAGER_SETUP_SKIPPED reason=no_pager");
            return;
        }
        ScreenSliderPagerFragment adapter = hostState.replaceAdapter(new ScreenSliderPagerFragment(fragment));
        vp.setAdapter(adapter);
        paddingState.setBasePadding(vp.getPaddingStart(), vp.getPaddingTop(), vp.getPaddingEnd(), vp.getPaddingBottom());
        if (pagerCallback != null) {
            vp.registerOnPageChangeCallback(pagerCallback);
        }
        bindPagerTabs.run();
        TabLayout tabs = tabState.getTabs();
        if (tabs != null && tabColorListener != null) {
            tabs.addOnTabSelectedListener(tabColorListener);
        }
        int position = resolvePagerPositionForLogicalTab.applyAsInt(resolveInitialLogicalTab.getAsInt());
        if (position >= 0 && position < adapter.getItemCount()) {
            vp.setCurrentItem(position, false);
        }
        int logicalTab = resolveLogicalTabForPagerPosition.applyAsInt(vp.getCurrentItem());
        persistCurrentLogicalTab.accept(logicalTab);
        notifyUnifiedPagerSwipeOwner.accept(logicalTab);
        applyHostedChromeIfNeeded.run();
        updateInnerPagerGestureMode.run();
        updateTabTextColors.run();
        boostPagerTouchSlop.run();
        AppLog.d(navTag, "RADIO_PAGER_SETUP logicalTab=" + logicalTab + " position=" + vp.getCurrentItem() + " pages=" + adapter.getItemCount());
    }

    /** Links the tab strip to the pager, one tab per page titled by the adapter. */
    public static void bindTabs(Fragment host, ViewPager2 vp, RadioPagerTabState tabState, ScreenSliderPagerFragment adapter) {
        tabState.detachMediator();
        TabLayout tabs = tabState.getTabs();
        if (vp == null || tabs == null || adapter == null || !host.isAdded()) {
            return;
        }
        TabLayoutMediator mediator = new TabLayoutMediator(tabs, vp, (tab, position) -> tab.setText(adapter.getPageTitle(position)));
        mediator.attach();
        tabState.setMediator(mediator);
    }

    /**
     * Rebinds the pages after the library tab came or went: the adapter reloads, the tab strip is
     * synced, the pager returns to logicalTab when it still has a page, and padding, tab colours
     * and the swipe owner follow. The overlay inset is logged before and after.
     */
    public static void rebindTabs(Fragment host, int logicalTab, RadioPagerHostState hostState, Runnable syncTabVisibility,
                                  Runnable updateTabContentPadding, IntSupplier overlayInsetBefore, IntSupplier overlayInsetAfter,
                                  Runnable updateTabTextColors, IntConsumer notifyUnifiedPagerSwipeOwner) {
        ViewPager2 vp = hostState.getViewPager();
        ScreenSliderPagerFragment adapter = hostState.getAdapter();
        if (!host.isAdded() || vp == null || adapter == null) {
            return;
        }
        int insetBefore = overlayInsetBefore.getAsInt();
        adapter.notifyDataSetChanged();
        syncTabVisibility.run();
        int position = adapter.getPositionForLogicalTab(logicalTab);
        if (position >= 0 && position != vp.getCurrentItem()) {
            vp.setCurrentItem(position, false);
        }
        updateTabContentPadding.run();
        updateTabTextColors.run();
        notifyUnifiedPagerSwipeOwner.accept(logicalTab);
        AppLog.d("RadioPager", "RADIO_PAGER_REBIND logicalTab=" + logicalTab + " position=" + vp.getCurrentItem()
                + " insetBefore=" + insetBefore + " insetAfter=" + overlayInsetAfter.getAsInt());
    }

    /** Undoes bindInitial and bindTabs, so the destroyed view keeps no adapter or callback. */
    public static void clear(ViewPager2 vp, RadioPagerHostState hostState, RadioPagerTabState tabState,
                             ViewPager2.OnPageChangeCallback pagerCallback) {
        tabState.detachMediator();
        TabLayout tabs = tabState.getTabs();
        TabColorSelectionListener tabColorListener = tabState.getTabColorSelectionListener();
        if (tabs != null && tabColorListener != null) {
            tabs.removeOnTabSelectedListener(tabColorListener);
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
