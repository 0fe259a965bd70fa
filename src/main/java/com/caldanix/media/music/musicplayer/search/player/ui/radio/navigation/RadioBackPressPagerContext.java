/*
 * Holds what back-press handling needs from the pager: its host state, the logical home tab, and a
 * function that returns the fragment at a pager position.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState;

import java.util.function.IntFunction;

import androidx.fragment.app.Fragment;

public final class RadioBackPressPagerContext {
    /**
     * A logical tab; RadioBackPressFragmentController passes it through the navigation resolver to
     * get a pager position.
     */
    private final int homeTab;
    /**
     * Called only when a ViewPager2 exists, with its current item.
     */
    private final IntFunction<Fragment> pagerFragmentProvider;
    private final RadioPagerHostState pagerHostState;

    public RadioBackPressPagerContext(RadioPagerHostState pagerHostState, int homeTab, IntFunction<Fragment> pagerFragmentProvider) {
        this.pagerHostState = pagerHostState;
        this.homeTab = homeTab;
        this.pagerFragmentProvider = pagerFragmentProvider;
    }

    public final int getHomeTab() {
        return this.homeTab;
    }

    public final IntFunction<Fragment> getPagerFragmentProvider() {
        return this.pagerFragmentProvider;
    }

    public final RadioPagerHostState getPagerHostState() {
        return this.pagerHostState;
    }
}
