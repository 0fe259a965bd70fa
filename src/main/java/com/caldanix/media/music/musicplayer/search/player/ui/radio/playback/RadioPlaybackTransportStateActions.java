/*
 * Holds the four callbacks that change transport flags: two runnables that mark and clear a
 * pending play, and two boolean setters for the playing and loading flags. The object only stores
 * these callbacks and hands them out. It keeps no flag values itself, so the state lives wherever
 * the callbacks write it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import java.util.Objects;

public final class RadioPlaybackTransportStateActions {
    private final Runnable markTransportPlayPending;
    private final RadioBooleanStateSetter setTransportPlaying;
    private final Runnable clearTransportPlayPending;
    private final RadioBooleanStateSetter setTransportLoading;

    public RadioPlaybackTransportStateActions(
            Runnable markTransportPlayPending,
            RadioBooleanStateSetter setTransportPlaying,
            Runnable clearTransportPlayPending,
            RadioBooleanStateSetter setTransportLoading) {
        // Each callback is checked here, so a missing one fails at construction with a
        // NullPointerException rather than later, when it is invoked.
        this.markTransportPlayPending = Objects.requireNonNull(markTransportPlayPending);
        this.setTransportPlaying = Objects.requireNonNull(setTransportPlaying);
        this.clearTransportPlayPending = Objects.requireNonNull(clearTransportPlayPending);
        this.setTransportLoading = Objects.requireNonNull(setTransportLoading);
    }

    public Runnable getMarkTransportPlayPending() {
        return markTransportPlayPending;
    }

    public RadioBooleanStateSetter getSetTransportPlaying() {
        return setTransportPlaying;
    }

    public Runnable getClearTransportPlayPending() {
        return clearTransportPlayPending;
    }

    public RadioBooleanStateSetter getSetTransportLoading() {
        return setTransportLoading;
    }
}
