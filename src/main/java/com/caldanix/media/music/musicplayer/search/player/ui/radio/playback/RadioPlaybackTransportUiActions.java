/*
 * Carries the UI-side callbacks for transport changes: one runnable that resets the visualizer
 * spectrum, and three boolean setters for the mini player's loading view, its play/pause view and
 * the dialog's loading view. Nothing is invoked here; callers fetch each callback and run it
 * themselves.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import java.util.Objects;

public final class RadioPlaybackTransportUiActions {
    private final Runnable resetVisualizerSpectrum;
    private final RadioBooleanStateSetter setMiniPlayLoading;
    private final RadioBooleanStateSetter setDialogLoading;
    private final RadioBooleanStateSetter setMiniPlayPause;

    public RadioPlaybackTransportUiActions(
            Runnable resetVisualizerSpectrum,
            RadioBooleanStateSetter setMiniPlayLoading,
            RadioBooleanStateSetter setDialogLoading,
            RadioBooleanStateSetter setMiniPlayPause) {
        // All four are null-checked, so the getters can be called and their results invoked
        // without guards.
        this.resetVisualizerSpectrum = Objects.requireNonNull(resetVisualizerSpectrum);
        this.setMiniPlayLoading = Objects.requireNonNull(setMiniPlayLoading);
        this.setDialogLoading = Objects.requireNonNull(setDialogLoading);
        this.setMiniPlayPause = Objects.requireNonNull(setMiniPlayPause);
    }

    public Runnable getResetVisualizerSpectrum() {
        return resetVisualizerSpectrum;
    }

    public RadioBooleanStateSetter getSetMiniPlayLoading() {
        return setMiniPlayLoading;
    }

    public RadioBooleanStateSetter getSetDialogLoading() {
        return setDialogLoading;
    }

    public RadioBooleanStateSetter getSetMiniPlayPause() {
        return setMiniPlayPause;
    }
}
