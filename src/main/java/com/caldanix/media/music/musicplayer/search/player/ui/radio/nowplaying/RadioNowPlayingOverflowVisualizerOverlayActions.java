/*
 * Immutable holder for four Runnable callbacks tied to the visualizer overlay and the now-playing
 * dialog effects. Each is stored once by the constructor and handed back unchanged by its getter.
 * The class never runs them itself, so their order and threading are decided by the code that
 * calls them.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

/**
 * Visualizer overlay callbacks used by the overflow-menu actions.
 */
public final class RadioNowPlayingOverflowVisualizerOverlayActions {

    private final Runnable showVisualizerOverlay;
    private final Runnable hideVisualizerOverlay;
    private final Runnable updateVisualizerPlaybackState;
    private final Runnable scheduleNowPlayingDialogEffects;

    /**
     * No argument is checked for null; a null Runnable surfaces only when a caller invokes it.
     */
    public RadioNowPlayingOverflowVisualizerOverlayActions(final Runnable showVisualizerOverlay,
            final Runnable hideVisualizerOverlay, final Runnable updateVisualizerPlaybackState,
            final Runnable scheduleNowPlayingDialogEffects) {
        this.showVisualizerOverlay = showVisualizerOverlay;
        this.hideVisualizerOverlay = hideVisualizerOverlay;
        this.updateVisualizerPlaybackState = updateVisualizerPlaybackState;
        this.scheduleNowPlayingDialogEffects = scheduleNowPlayingDialogEffects;
    }

    public final Runnable getShowVisualizerOverlay() {
        return showVisualizerOverlay;
    }

    public final Runnable getHideVisualizerOverlay() {
        return hideVisualizerOverlay;
    }

    public final Runnable getUpdateVisualizerPlaybackState() {
        return updateVisualizerPlaybackState;
    }

    public final Runnable getScheduleNowPlayingDialogEffects() {
        return scheduleNowPlayingDialogEffects;
    }
}
