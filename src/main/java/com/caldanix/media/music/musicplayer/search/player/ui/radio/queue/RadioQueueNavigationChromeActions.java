/*
 * Groups the lookups for the tab strip and view pager with an int-to-int operator for logical tab
 * positions.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.function.IntUnaryOperator;
import java.util.function.Supplier;

public final class RadioQueueNavigationChromeActions {
    private final Supplier<TabLayout> tabsProvider;
    private final Supplier<ViewPager2> viewPagerProvider;
    private final IntUnaryOperator resolvePagerPositionForLogicalTab;

    /**
     * Suppliers are stored instead of views, so no view is fetched here. Each TabLayout or
     * ViewPager2 is whatever the supplier returns when a caller invokes get.
     */
    public RadioQueueNavigationChromeActions(Supplier<TabLayout> tabsProvider, Supplier<ViewPager2> viewPagerProvider, IntUnaryOperator resolvePagerPositionForLogicalTab) {
        this.tabsProvider = tabsProvider;
        this.viewPagerProvider = viewPagerProvider;
        this.resolvePagerPositionForLogicalTab = resolvePagerPositionForLogicalTab;
    }

    public final Supplier<TabLayout> getTabsProvider() {
        return this.tabsProvider;
    }

    public final Supplier<ViewPager2> getViewPagerProvider() {
        return this.viewPagerProvider;
    }

    public final IntUnaryOperator getResolvePagerPositionForLogicalTab() {
        return this.resolvePagerPositionForLogicalTab;
    }
}
