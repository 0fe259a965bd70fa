/*
 * Immutable holder for the three mutable state objects the transport controller shares:
 * interaction state, last playback-callback state and shared mini/dialog state. Each getter
 * returns the same instance every time, so a change made through one holder of this context is
 * seen by all others.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState;

public final class RadioTransportPlaybackStateContext {
    @NonNull
    private final RadioTransportInteractionState interactionState;
    @NonNull
    private final RadioPlaybackCallbackState playbackCallbackState;
    @NonNull
    private final RadioSharedMiniDialogState sharedMiniDialogState;

    public RadioTransportPlaybackStateContext(
            @NonNull RadioTransportInteractionState interactionState,
            @NonNull RadioPlaybackCallbackState playbackCallbackState,
            @NonNull RadioSharedMiniDialogState sharedMiniDialogState
    ) {
        this.interactionState = interactionState;
        this.playbackCallbackState = playbackCallbackState;
        this.sharedMiniDialogState = sharedMiniDialogState;
    }

    @NonNull
    public RadioTransportInteractionState getInteractionState() {
        return interactionState;
    }

    @NonNull
    public RadioPlaybackCallbackState getPlaybackCallbackState() {
        return playbackCallbackState;
    }

    @NonNull
    public RadioSharedMiniDialogState getSharedMiniDialogState() {
        return sharedMiniDialogState;
    }
}
