/*
 * Groups the seven state holders from which the controller reads views and padding records: app
 * bar, fixed shortcuts, pager tabs, mini player views, theme surfaces, the pager host and its
 * content padding. The references are final but the holders' contents are mutable and shared.
 * RadioPagerHostState, for example, swaps its adapter and pager through replaceAdapter and
 * clearViewPager, so the controller reads through these getters on every call instead of keeping
 * copies.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioAppBarState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioFixedShortcutState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeSurfaceState;

public final class RadioPagerChromeStateContext {
    private final RadioAppBarState appBarState;
    private final RadioFixedShortcutState fixedShortcutState;
    private final RadioPagerTabState pagerTabState;
    private final RadioMiniPlayerViewState miniPlayerViewState;
    private final RadioThemeSurfaceState themeSurfaceState;
    /**
     * Holds the current adapter and ViewPager2, either of which may be null; controller methods
     * check them before use.
     */
    private final RadioPagerHostState pagerHostState;
    /**
     * Records the last applied padding, which lets RadioPagerContentPaddingPresenter skip repeated
     * identical updates.
     */
    private final RadioPagerContentPaddingState pagerPaddingState;

    public RadioPagerChromeStateContext(
            RadioAppBarState appBarState,
            RadioFixedShortcutState fixedShortcutState,
            RadioPagerTabState pagerTabState,
            RadioMiniPlayerViewState miniPlayerViewState,
            RadioThemeSurfaceState themeSurfaceState,
            RadioPagerHostState pagerHostState,
            RadioPagerContentPaddingState pagerPaddingState) {
        this.appBarState = appBarState;
        this.fixedShortcutState = fixedShortcutState;
        this.pagerTabState = pagerTabState;
        this.miniPlayerViewState = miniPlayerViewState;
        this.themeSurfaceState = themeSurfaceState;
        this.pagerHostState = pagerHostState;
        this.pagerPaddingState = pagerPaddingState;
    }

    public RadioAppBarState getAppBarState() {
        return appBarState;
    }

    public RadioFixedShortcutState getFixedShortcutState() {
        return fixedShortcutState;
    }

    public RadioMiniPlayerViewState getMiniPlayerViewState() {
        return miniPlayerViewState;
    }

    public RadioPagerHostState getPagerHostState() {
        return pagerHostState;
    }

    public RadioPagerContentPaddingState getPagerPaddingState() {
        return pagerPaddingState;
    }

    public RadioPagerTabState getPagerTabState() {
        return pagerTabState;
    }

    public RadioThemeSurfaceState getThemeSurfaceState() {
        return themeSurfaceState;
    }
}
