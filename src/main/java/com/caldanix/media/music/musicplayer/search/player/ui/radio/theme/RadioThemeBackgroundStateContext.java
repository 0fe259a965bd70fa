/*
 * Groups the state holders that the theme background apply reads: the shared refresh state, the
 * pager and tab state, the artwork palette states, the chrome widget states and the mini-player
 * view state. The controller reads through these getters on every apply, so whatever each holder
 * contains at that moment is used.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;

public final class RadioThemeBackgroundStateContext {
    /**
     * Shared with the background-on-main callback and with the request-and-consume cycle. It keeps
     * the last theme signature, the last background-on-main value and the pending tab notify.
     */
    @NonNull private final RadioThemeRefreshState themeRefreshState;
    /**
     * Nested holder from which the pager, its adapter and the tabs are reached.
     */
    @NonNull private final RadioThemeBackgroundPagerStateContext pager;
    /**
     * Supplies the mini and resolved artwork states whose palettes feed the chrome colour
     * resolution.
     */
    @NonNull private final RadioThemeBackgroundArtworkStateContext artwork;
    /**
     * Supplies the app bar, fixed shortcut, surface and toolbar action states used by the two
     * apply stages.
     */
    @NonNull private final RadioThemeBackgroundChromeStateContext chrome;
    /**
     * Passed only to the post-signature stage.
     */
    @NonNull private final RadioMiniPlayerViewState miniPlayerViewState;

    public RadioThemeBackgroundStateContext(
            @NonNull RadioThemeRefreshState themeRefreshState,
            @NonNull RadioThemeBackgroundPagerStateContext pager,
            @NonNull RadioThemeBackgroundArtworkStateContext artwork,
            @NonNull RadioThemeBackgroundChromeStateContext chrome,
            @NonNull RadioMiniPlayerViewState miniPlayerViewState
    ) {
        this.themeRefreshState = themeRefreshState;
        this.pager = pager;
        this.artwork = artwork;
        this.chrome = chrome;
        this.miniPlayerViewState = miniPlayerViewState;
    }

    @NonNull
    public RadioThemeRefreshState getThemeRefreshState() {
        return themeRefreshState;
    }

    @NonNull
    public RadioThemeBackgroundPagerStateContext getPager() {
        return pager;
    }

    @NonNull
    public RadioThemeBackgroundArtworkStateContext getArtwork() {
        return artwork;
    }

    @NonNull
    public RadioThemeBackgroundChromeStateContext getChrome() {
        return chrome;
    }

    @NonNull
    public RadioMiniPlayerViewState getMiniPlayerViewState() {
        return miniPlayerViewState;
    }
}
