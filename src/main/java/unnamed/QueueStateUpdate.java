/*
 * Carries a listener collection and two queue flags; when run, it calls onQueueChanged on each
 * listener in iteration order, logging any listener that throws and moving on to the next.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/** Tells each radio service listener the queue's two flags (PlaybackStateReporter.publishQueueState). */
public final class QueueStateUpdate implements Runnable {
    public final int kind;
    public final Iterable listeners;
    public final boolean first;
    public final boolean second;

    public QueueStateUpdate(int kind, Iterable listeners, boolean first, boolean second) {
        this.kind = kind;
        this.listeners = listeners;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        for (Object listener : this.listeners) {
            // The cast is inside the try, so an element that is not a PlayerStateListener is
            // logged like a throwing listener and does not stop the loop.
            try {
                ((PlayerStateListener) listener).onQueueChanged(this.first, this.second);
            } catch (Exception e) {
                AppLog.e("RADIO_CONTEXT", "RADIO_LISTENER_QUEUE_FAILED", e);
            }
        }
    }
}
