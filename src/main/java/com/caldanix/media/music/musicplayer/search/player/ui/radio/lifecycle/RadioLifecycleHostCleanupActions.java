/*
 * Wraps the single callback that unregisters the now-playing request host; it is the teardown pair
 * of the register callback held in RadioLifecycleHostActions.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

public final class RadioLifecycleHostCleanupActions {
    private final Runnable unregisterNowPlayingRequestHost;

    public RadioLifecycleHostCleanupActions(Runnable unregisterNowPlayingRequestHost) {
        // A null callback fails here, at construction, rather than later at teardown.
        if (unregisterNowPlayingRequestHost == null) throw new NullPointerException("unregisterNowPlayingRequestHost");
        this.unregisterNowPlayingRequestHost = unregisterNowPlayingRequestHost;
    }

    public Runnable getUnregisterNowPlayingRequestHost() { return unregisterNowPlayingRequestHost; }
}
