/*
 * Groups the three mutable state holders a playback controller shares with its helpers. The
 * metadata listener state is blocked during release. The callback state records each accepted
 * player event and reports whether a play request awaits the next bind. The transport interaction
 * state supplies the loading flag passed into every UI state decision.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataListenerState;

import org.jetbrains.annotations.NotNull;

public final class RadioPlaybackServicePlaybackStateContext {
    @NotNull
    private final RadioMetadataListenerState metadataListenerState;

    @NotNull
    private final RadioPlaybackCallbackState playbackCallbackState;

    @NotNull
    private final RadioTransportInteractionState transportInteractionState;

    public RadioPlaybackServicePlaybackStateContext(@NotNull RadioMetadataListenerState metadataListenerState, @NotNull RadioPlaybackCallbackState playbackCallbackState, @NotNull RadioTransportInteractionState transportInteractionState) {
        this.metadataListenerState = metadataListenerState;
        this.playbackCallbackState = playbackCallbackState;
        this.transportInteractionState = transportInteractionState;
    }

    @NotNull
    public RadioMetadataListenerState getMetadataListenerState() {
        return this.metadataListenerState;
    }

    @NotNull
    public RadioPlaybackCallbackState getPlaybackCallbackState() {
        return this.playbackCallbackState;
    }

    @NotNull
    public RadioTransportInteractionState getTransportInteractionState() {
        return this.transportInteractionState;
    }
}
