/*
 * Groups the overlay and mode callback holders so that overflow-menu actions receive one
 * visualizer argument. Both references are fixed at construction and returned unchanged, with no
 * null check.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

/**
 * Visualizer-related callbacks used by the overflow-menu actions.
 */
public final class RadioNowPlayingOverflowVisualizerActions {

    private final RadioNowPlayingOverflowVisualizerOverlayActions overlay;
    private final RadioNowPlayingOverflowVisualizerModeActions mode;

    public RadioNowPlayingOverflowVisualizerActions(final RadioNowPlayingOverflowVisualizerOverlayActions overlay,
            final RadioNowPlayingOverflowVisualizerModeActions mode) {
        this.overlay = overlay;
        this.mode = mode;
    }

    public final RadioNowPlayingOverflowVisualizerOverlayActions getOverlay() {
        return overlay;
    }

    public final RadioNowPlayingOverflowVisualizerModeActions getMode() {
        return mode;
    }
}
