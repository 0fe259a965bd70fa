/*
 * Groups the overflow menu's state, menu callbacks, artwork callbacks and visualizer callbacks
 * into one holder that cannot be reassigned. RadioNowPlayingOverflowFragmentController can then be
 * built from a single argument through its one-parameter constructor.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import org.jetbrains.annotations.NotNull;

public final class RadioNowPlayingOverflowControllerContext {

    /**
     * Supplies the fragment, the menu-state getter and setter, visualizer state and song/artist
     * metadata that the controller reads at show and click time.
     */
    @NotNull
    private final RadioNowPlayingOverflowStateContext state;

    @NotNull
    private final RadioNowPlayingOverflowMenuActions menuActions;

    @NotNull
    private final RadioNowPlayingOverflowArtworkActions artworkActions;

    @NotNull
    private final RadioNowPlayingOverflowVisualizerActions visualizerActions;

    /**
     * The four parts are stored as given, and the getters return those same instances, so the
     * controller shares them with whoever built this context.
     */
    public RadioNowPlayingOverflowControllerContext(@NotNull RadioNowPlayingOverflowStateContext state,
                                                    @NotNull RadioNowPlayingOverflowMenuActions menuActions,
                                                    @NotNull RadioNowPlayingOverflowArtworkActions artworkActions,
                                                    @NotNull RadioNowPlayingOverflowVisualizerActions visualizerActions) {
        this.state = state;
        this.menuActions = menuActions;
        this.artworkActions = artworkActions;
        this.visualizerActions = visualizerActions;
    }

    @NotNull
    public final RadioNowPlayingOverflowStateContext getState() {
        return this.state;
    }

    @NotNull
    public final RadioNowPlayingOverflowMenuActions getMenuActions() {
        return this.menuActions;
    }

    @NotNull
    public final RadioNowPlayingOverflowArtworkActions getArtworkActions() {
        return this.artworkActions;
    }

    @NotNull
    public final RadioNowPlayingOverflowVisualizerActions getVisualizerActions() {
        return this.visualizerActions;
    }
}
