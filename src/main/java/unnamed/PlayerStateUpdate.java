/*
 * A Runnable that walks its listeners when run and calls onStateChanged, then onQueueChanged, on
 * each one. Every call uses the values captured at construction.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/**
 * Tells each radio service listener whether the player plays and its state, then the queue's two
 * flags (PlaybackStateReporter.publishPlayerState).
 */
public final class PlayerStateUpdate implements Runnable {
    /**
     * Raw Iterable; each element is cast to PlayerStateListener inside the try, so a wrong element
     * is logged rather than ending the loop.
     */
    public final Iterable listeners;
    public final boolean playing;
    public final int playbackState;
    public final boolean first;
    public final boolean second;

    public PlayerStateUpdate(Iterable listeners, boolean playing, int playbackState, boolean first, boolean second) {
        this.listeners = listeners;
        this.playing = playing;
        this.playbackState = playbackState;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        for (Object listener : this.listeners) {
            // Each listener gets its own try, so one failure does not stop the others. If
            // onStateChanged throws, that listener's onQueueChanged is skipped.
            try {
                ((PlayerStateListener) listener).onStateChanged(this.playing, this.playbackState);
                ((PlayerStateListener) listener).onQueueChanged(this.first, this.second);
            } catch (Exception e) {
                AppLog.e("RADIO_CONTEXT", "RADIO_LISTENER_STATE_FAILED", e);
            }
        }
    }
}
