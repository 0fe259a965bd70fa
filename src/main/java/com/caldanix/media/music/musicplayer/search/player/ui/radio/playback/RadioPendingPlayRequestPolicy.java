package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import com.privelor.jukebox.RadioPlaybackService;

/**
 * Decides whether a pending play request, replayed after the service bind, still needs the
 * current station to be force-started: only when the service is neither playing, asked to play,
 * nor busy switching or buffering.
 */
public final class RadioPendingPlayRequestPolicy {
    private RadioPendingPlayRequestPolicy() {
    }

    public static boolean shouldForceStartAfterBind(RadioPlaybackService service) {
        return service != null && !service.isPlaybackRequestedOrPlaying() && !service.isBusy();
    }
}
