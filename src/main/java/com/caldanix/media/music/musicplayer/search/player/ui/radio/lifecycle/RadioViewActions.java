/*
 * Groups the view-level action bundles for toolbar, mini player, pager, setup and playback into
 * one object handed to Radio view code. Each bundle is stored once and returned by its getter
 * unchanged, so callers chain getters to reach a specific callback.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

/** Root view lifecycle action contract. */
public final class RadioViewActions {
    private final RadioViewToolbarActions toolbar;
    private final RadioViewMiniPlayerActions miniPlayer;
    private final RadioViewPagerActions pager;
    private final RadioViewSetupActions setup;
    private final RadioViewPlaybackActions playback;

    /**
     * Each parameter has its own type, so a misordered call does not compile.
     */
    public RadioViewActions(RadioViewToolbarActions toolbar, RadioViewMiniPlayerActions miniPlayer, RadioViewPagerActions pager, RadioViewSetupActions setup, RadioViewPlaybackActions playback) {
        this.toolbar = toolbar;
        this.miniPlayer = miniPlayer;
        this.pager = pager;
        this.setup = setup;
        this.playback = playback;
    }

    public final RadioViewMiniPlayerActions getMiniPlayer() {
        return this.miniPlayer;
    }

    public final RadioViewPagerActions getPager() {
        return this.pager;
    }

    public final RadioViewPlaybackActions getPlayback() {
        return this.playback;
    }

    public final RadioViewSetupActions getSetup() {
        return this.setup;
    }

    public final RadioViewToolbarActions getToolbar() {
        return this.toolbar;
    }
}
