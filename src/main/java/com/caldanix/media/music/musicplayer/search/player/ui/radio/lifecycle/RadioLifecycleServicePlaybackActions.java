/*
 * Holds the two playback-side service callbacks: one prepares the service and player, and the
 * other ensures the playback service is ready. Together they form the service part of
 * RadioLifecyclePlaybackActions.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

public final class RadioLifecycleServicePlaybackActions {
    private final Runnable prepareServiceAndPlayer;
    private final Runnable ensurePlaybackServiceReady;

    public RadioLifecycleServicePlaybackActions(
            Runnable prepareServiceAndPlayer,
            Runnable ensurePlaybackServiceReady
    ) {
        // Both callbacks are required, so either getter's result can be run without a null check.
        if (prepareServiceAndPlayer == null) throw new NullPointerException("prepareServiceAndPlayer");
        if (ensurePlaybackServiceReady == null) throw new NullPointerException("ensurePlaybackServiceReady");
        this.prepareServiceAndPlayer = prepareServiceAndPlayer;
        this.ensurePlaybackServiceReady = ensurePlaybackServiceReady;
    }

    public Runnable getEnsurePlaybackServiceReady() { return ensurePlaybackServiceReady; }

    public Runnable getPrepareServiceAndPlayer() { return prepareServiceAndPlayer; }
}
