/*
 * Groups the four parts a radio transport controller uses, namely UI state, playback state,
 * providers and actions, into one immutable object that can be passed as a single argument. The
 * fields are final and set once in the constructor, and each getter returns the same instance
 * every time.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import org.jetbrains.annotations.NotNull;

public final class RadioTransportControllerContext {
    @NotNull
    private final RadioTransportUiStateContext uiState;
    @NotNull
    private final RadioTransportPlaybackStateContext playbackState;
    @NotNull
    private final RadioTransportProviders providers;
    @NotNull
    private final RadioTransportActions actions;

    /**
     * References are stored as given, with no copying or validation.
     */
    public RadioTransportControllerContext(@NotNull RadioTransportUiStateContext uiState, @NotNull RadioTransportPlaybackStateContext playbackState, @NotNull RadioTransportProviders providers, @NotNull RadioTransportActions actions) {
        this.uiState = uiState;
        this.playbackState = playbackState;
        this.providers = providers;
        this.actions = actions;
    }

    @NotNull
    public final RadioTransportActions getActions() {
        return this.actions;
    }

    @NotNull
    public final RadioTransportPlaybackStateContext getPlaybackState() {
        return this.playbackState;
    }

    @NotNull
    public final RadioTransportProviders getProviders() {
        return this.providers;
    }

    @NotNull
    public final RadioTransportUiStateContext getUiState() {
        return this.uiState;
    }
}
