/*
 * Holds the pager-related inputs for radio navigation. Suppliers and callbacks are stored instead
 * of values so each navigation reads the current pager, home position and browse fragment at call
 * time.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

import androidx.viewpager2.widget.ViewPager2;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import unnamed.Browse3RadioFragment;

public final class RadioNavigationPagerContext {
    private final Supplier<Browse3RadioFragment> currentBrowseFragment;
    private final Runnable focusHome;
    /**
     * A logical tab, as passed to the persist callback, distinct from the pager position returned
     * by resolveHomePagerPosition.
     */
    private final int homeTab;
    private final IntConsumer persistCurrentLogicalTab;
    private final IntSupplier resolveHomePagerPosition;
    /**
     * RadioFragmentNavigationCoordinator.openHome accepts a null pager, and callers pass this
     * supplier's result there.
     */
    private final Supplier<ViewPager2> viewPagerProvider;

    /**
     * Every argument is stored unchanged; none is checked for null.
     */
    public RadioNavigationPagerContext(int homeTab, Supplier<ViewPager2> viewPagerProvider, IntSupplier resolveHomePagerPosition, IntConsumer persistCurrentLogicalTab, Runnable focusHome, Supplier<Browse3RadioFragment> currentBrowseFragment) {
        this.homeTab = homeTab;
        this.viewPagerProvider = viewPagerProvider;
        this.resolveHomePagerPosition = resolveHomePagerPosition;
        this.persistCurrentLogicalTab = persistCurrentLogicalTab;
        this.focusHome = focusHome;
        this.currentBrowseFragment = currentBrowseFragment;
    }

    public final Supplier<Browse3RadioFragment> getCurrentBrowseFragment() {
        return this.currentBrowseFragment;
    }

    public final Runnable getFocusHome() {
        return this.focusHome;
    }

    public final int getHomeTab() {
        return this.homeTab;
    }

    public final IntConsumer getPersistCurrentLogicalTab() {
        return this.persistCurrentLogicalTab;
    }

    public final IntSupplier getResolveHomePagerPosition() {
        return this.resolveHomePagerPosition;
    }

    public final Supplier<ViewPager2> getViewPagerProvider() {
        return this.viewPagerProvider;
    }
}
