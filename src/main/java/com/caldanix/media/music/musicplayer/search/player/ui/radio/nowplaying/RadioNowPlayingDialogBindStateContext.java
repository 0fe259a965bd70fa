/*
 * Carries the state inputs for one Now Playing dialog bind as a single immutable value: the host
 * RadioFragment, the resolved artwork state, the dialog style state, a loading-state provider and
 * a boolean provider for whether the artwork screen palette is used. Every reference is
 * null-checked once at construction and is then only read back through getters.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioResolvedArtworkState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;

import java.util.Objects;

/**
 * Named state collaborators passed into one Now Playing dialog bind.
 */
public final class RadioNowPlayingDialogBindStateContext {
    private final RadioFragment host;
    private final RadioResolvedArtworkState resolvedArtworkState;
    private final RadioNowPlayingDialogStyleState styleState;
    private final RadioDialogLoadingStateProvider radioLoadingState;
    private final RadioBooleanProvider useArtworkScreenPalette;

    public RadioNowPlayingDialogBindStateContext(
            RadioFragment host,
            RadioResolvedArtworkState resolvedArtworkState,
            RadioNowPlayingDialogStyleState styleState,
            RadioDialogLoadingStateProvider radioLoadingState,
            RadioBooleanProvider useArtworkScreenPalette
    ) {
        // A null argument fails here with a NullPointerException carrying the parameter name, such
        // as "styleState". Construction therefore either yields a fully populated context or
        // throws, so getters need no null handling.
        this.host = Objects.requireNonNull(host, "host");
        this.resolvedArtworkState = Objects.requireNonNull(resolvedArtworkState, "resolvedArtworkState");
        this.styleState = Objects.requireNonNull(styleState, "styleState");
        this.radioLoadingState = Objects.requireNonNull(radioLoadingState, "radioLoadingState");
        this.useArtworkScreenPalette = Objects.requireNonNull(useArtworkScreenPalette, "useArtworkScreenPalette");
    }

    public RadioFragment getHost() {
        return host;
    }

    public RadioResolvedArtworkState getResolvedArtworkState() {
        return resolvedArtworkState;
    }

    public RadioNowPlayingDialogStyleState getStyleState() {
        return styleState;
    }

    public RadioDialogLoadingStateProvider getRadioLoadingState() {
        return radioLoadingState;
    }

    public RadioBooleanProvider getUseArtworkScreenPalette() {
        return useArtworkScreenPalette;
    }
}
