/*
 * Holds two playback readiness callbacks in immutable, null-checked fields, and each getter
 * returns the stored reference itself. The class neither runs them nor orders them, so whether one
 * must precede the other is decided by the code that calls the getters.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import java.util.Objects;

/** Playback service readiness callbacks for the radio view. */
public final class RadioViewPlaybackActions {
    private final Runnable prepareServiceAndPlayer;
    private final Runnable ensurePlaybackServiceReady;

    public RadioViewPlaybackActions(Runnable prepareServiceAndPlayer,
                                    Runnable ensurePlaybackServiceReady) {
        this.prepareServiceAndPlayer = Objects.requireNonNull(prepareServiceAndPlayer);
        this.ensurePlaybackServiceReady = Objects.requireNonNull(ensurePlaybackServiceReady);
    }

    public Runnable getPrepareServiceAndPlayer() {
        return prepareServiceAndPlayer;
    }

    public Runnable getEnsurePlaybackServiceReady() {
        return ensurePlaybackServiceReady;
    }
}
