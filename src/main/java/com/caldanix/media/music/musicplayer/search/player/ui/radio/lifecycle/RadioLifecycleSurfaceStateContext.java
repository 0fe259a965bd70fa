/*
 * Bundles the five visual surface states: app bar, fixed shortcut, mini player view, theme surface
 * and theme studio. It is the surface part of RadioLifecycleStateContext. Four of the states come
 * from the radio theme package and one from the miniplayer package. The holder keeps references
 * only, so a change made through one holder is seen by all code that shares those objects.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioAppBarState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioFixedShortcutState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeSurfaceState;

public final class RadioLifecycleSurfaceStateContext {
    private final RadioAppBarState appBarState;
    private final RadioFixedShortcutState fixedShortcutState;
    /**
     * The mini player view state is held here, while the mini player playback callbacks sit in
     * RadioLifecycleMiniPlayerPlaybackActions, so state and actions live in separate holders.
     */
    private final RadioMiniPlayerViewState miniPlayerViewState;
    private final RadioThemeSurfaceState themeSurfaceState;
    private final RadioThemeStudioState themeStudioState;

    public RadioLifecycleSurfaceStateContext(
            RadioAppBarState appBarState,
            RadioFixedShortcutState fixedShortcutState,
            RadioMiniPlayerViewState miniPlayerViewState,
            RadioThemeSurfaceState themeSurfaceState,
            RadioThemeStudioState themeStudioState
    ) {
        // Checks run in parameter order; the first null argument names the exception.
        if (appBarState == null) throw new NullPointerException("appBarState");
        if (fixedShortcutState == null) throw new NullPointerException("fixedShortcutState");
        if (miniPlayerViewState == null) throw new NullPointerException("miniPlayerViewState");
        if (themeSurfaceState == null) throw new NullPointerException("themeSurfaceState");
        if (themeStudioState == null) throw new NullPointerException("themeStudioState");
        this.appBarState = appBarState;
        this.fixedShortcutState = fixedShortcutState;
        this.miniPlayerViewState = miniPlayerViewState;
        this.themeSurfaceState = themeSurfaceState;
        this.themeStudioState = themeStudioState;
    }

    /**
     * Each getter returns the stored reference unchanged; no copy is made.
     */
    public RadioAppBarState getAppBarState() { return appBarState; }

    public RadioFixedShortcutState getFixedShortcutState() { return fixedShortcutState; }

    public RadioMiniPlayerViewState getMiniPlayerViewState() { return miniPlayerViewState; }

    public RadioThemeStudioState getThemeStudioState() { return themeStudioState; }

    public RadioThemeSurfaceState getThemeSurfaceState() { return themeSurfaceState; }
}
