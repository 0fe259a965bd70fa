/*
 * Pairs the pager host state with the tab state. The theme controller reaches the ViewPager2 and
 * its adapter through the first and the TabLayout through the second.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerTabState;

public final class RadioThemeBackgroundPagerStateContext {
    /**
     * Source of the ViewPager2 and the pager adapter handed to the theme coordinator.
     */
    @NonNull private final RadioPagerHostState pagerHostState;
    /**
     * Source of the TabLayout. When it yields no tabs, the coordinator skips the whole apply.
     */
    @NonNull private final RadioPagerTabState pagerTabState;

    public RadioThemeBackgroundPagerStateContext(
            @NonNull RadioPagerHostState pagerHostState,
            @NonNull RadioPagerTabState pagerTabState
    ) {
        this.pagerHostState = pagerHostState;
        this.pagerTabState = pagerTabState;
    }

    @NonNull
    public RadioPagerHostState getPagerHostState() {
        return pagerHostState;
    }

    @NonNull
    public RadioPagerTabState getPagerTabState() {
        return pagerTabState;
    }
}
