/*
 * Immutable bundle of the six collaborators a radio playback fragment controller needs: shared
 * state, the metadata, artwork, transport and surface action groups, and a connection callback.
 * Callers build one object and hand it to the controller's one-argument constructor, which unpacks
 * each getter into the six-argument form. The getters return the stored references as they are.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import org.jetbrains.annotations.NotNull;

public final class RadioPlaybackServiceControllerContext {
    @NotNull
    private final RadioPlaybackServiceStateContext state;

    @NotNull
    private final RadioPlaybackMetadataActions metadataActions;

    @NotNull
    private final RadioPlaybackArtworkActions artworkActions;

    @NotNull
    private final RadioPlaybackTransportActions transportActions;

    @NotNull
    private final RadioPlaybackSurfaceActions surfaceActions;

    /**
     * The controller runs this only after the connection coordinator has returned from its whole
     * connect sequence, including any pending playback start.
     */
    @NotNull
    private final Runnable onServiceConnected;

    public RadioPlaybackServiceControllerContext(@NotNull RadioPlaybackServiceStateContext state, @NotNull RadioPlaybackMetadataActions metadataActions, @NotNull RadioPlaybackArtworkActions artworkActions, @NotNull RadioPlaybackTransportActions transportActions, @NotNull RadioPlaybackSurfaceActions surfaceActions, @NotNull Runnable onServiceConnected) {
        this.state = state;
        this.metadataActions = metadataActions;
        this.artworkActions = artworkActions;
        this.transportActions = transportActions;
        this.surfaceActions = surfaceActions;
        this.onServiceConnected = onServiceConnected;
    }

    @NotNull
    public RadioPlaybackArtworkActions getArtworkActions() {
        return this.artworkActions;
    }

    @NotNull
    public RadioPlaybackMetadataActions getMetadataActions() {
        return this.metadataActions;
    }

    @NotNull
    public Runnable getOnServiceConnected() {
        return this.onServiceConnected;
    }

    @NotNull
    public RadioPlaybackServiceStateContext getState() {
        return this.state;
    }

    @NotNull
    public RadioPlaybackSurfaceActions getSurfaceActions() {
        return this.surfaceActions;
    }

    @NotNull
    public RadioPlaybackTransportActions getTransportActions() {
        return this.transportActions;
    }
}
