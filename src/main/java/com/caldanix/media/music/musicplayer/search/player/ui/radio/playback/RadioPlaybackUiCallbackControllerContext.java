/*
 * Bundles what the callback controller needs into one value: the state context and the metadata,
 * mini-player and surface action groups, built together and handed over at once.
 * RadioPlaybackUiCallbackFragmentController's context constructor unpacks it through these four
 * getters, in this order.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import java.util.Objects;

public final class RadioPlaybackUiCallbackControllerContext {
    private final RadioPlaybackUiCallbackStateContext state;
    private final RadioPlaybackUiMetadataActions metadataActions;
    private final RadioPlaybackUiMiniPlayerActions miniPlayerActions;
    private final RadioPlaybackUiSurfaceActions surfaceActions;

    public RadioPlaybackUiCallbackControllerContext(
            RadioPlaybackUiCallbackStateContext state,
            RadioPlaybackUiMetadataActions metadataActions,
            RadioPlaybackUiMiniPlayerActions miniPlayerActions,
            RadioPlaybackUiSurfaceActions surfaceActions) {
        // Null parts fail here, before any controller is built; the controller's primary
        // constructor repeats the same checks.
        this.state = Objects.requireNonNull(state);
        this.metadataActions = Objects.requireNonNull(metadataActions);
        this.miniPlayerActions = Objects.requireNonNull(miniPlayerActions);
        this.surfaceActions = Objects.requireNonNull(surfaceActions);
    }

    public RadioPlaybackUiCallbackStateContext getState() {
        return state;
    }

    public RadioPlaybackUiMetadataActions getMetadataActions() {
        return metadataActions;
    }

    public RadioPlaybackUiMiniPlayerActions getMiniPlayerActions() {
        return miniPlayerActions;
    }

    public RadioPlaybackUiSurfaceActions getSurfaceActions() {
        return surfaceActions;
    }
}
