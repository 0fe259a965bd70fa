/*
 * Runnable that delivers one queue change to the QueueEventListener held at binder.holder.target.
 * Kind 0 reports an insertion and any other kind a removal, each passing the index and
 * PlaybackQueue from the pair plus the callback.
 */
package unnamed;

import android.util.Pair;

public final class DeferredPlaybackAction implements Runnable {
    public final int kind;
    public final ArgumentBinder binder;
    public final Pair arguments;
    public final EventCallback callback;

    public DeferredPlaybackAction(ArgumentBinder binder, Pair pair, EventCallback callback, int i) {
        this.kind = i;
        this.binder = binder;
        this.arguments = pair;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = kind;
        EventCallback callback = this.callback;
        Pair pair = arguments;
        ArgumentBinder binder = this.binder;
        switch (i) {
            case 0:
                // The target is read and cast when the action runs, not at construction; a null
                // pair.first throws NullPointerException on unboxing.
                QueueEventListener listener = (QueueEventListener) binder.holder.target;
                int index = (Integer) pair.first;
                PlaybackQueue queue = (PlaybackQueue) pair.second;
                queue.getClass();
                listener.notifyInserted(index, queue, callback);
                return;
            default:
                ((QueueEventListener) binder.holder.target).notifyRemoved((Integer) pair.first, (PlaybackQueue) pair.second, callback);
                return;
        }
    }
}
