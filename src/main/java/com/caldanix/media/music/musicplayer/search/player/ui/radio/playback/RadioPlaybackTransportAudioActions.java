/*
 * Wraps the one callback that pauses local playback. The constructor rejects null, so
 * getPauseLocalPlayback always returns a runnable.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import java.util.Objects;

public final class RadioPlaybackTransportAudioActions {
    private final Runnable pauseLocalPlayback;

    public RadioPlaybackTransportAudioActions(Runnable pauseLocalPlayback) {
        this.pauseLocalPlayback = Objects.requireNonNull(pauseLocalPlayback);
    }

    public Runnable getPauseLocalPlayback() {
        return pauseLocalPlayback;
    }
}
