package unnamed;

import android.util.Pair;

/**
 * Kinds 0 and 6 of TaskRunnable3: decompiled copies of served libraries' own event dispatch that
 * read their internals (0 is Firestore's stream observer, as DispatchRunnable2LibraryCopies 0 and
 * 1; 6 is media3's event dispatcher telling a listener of a window's media period through its
 * private listener-and-handler pair). Nothing in the program builds them, so they stay out of the
 * build and keep their numbers.
 */
public final class TaskRunnable3LibraryCopies implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object payload;

    public TaskRunnable3LibraryCopies(Object target, Object payload, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ColorResource resource = (ColorResource) this.target;
                int mode = this.position;
                Object payload = this.payload;
                StreamListener listener = (StreamListener) resource.listener;
                // %x prints the listener's identity hash in hex, which tells apart two listeners
                // of the same class in the log.
                Delays.log(1, listener.getClass().getSimpleName(), "(%x) Stream received (%s): %s",
                        System.identityHashCode(listener), mode, payload);
                // Only mode 1 goes to the primary stream; every other value, including 0 and
                // negatives, goes to the secondary one.
                if (mode == 1) {
                    listener.onPrimaryStream(payload);
                } else {
                    listener.onSecondaryStream(payload);
                }
                return;
            }
            case 6: {
                QueueEvent event = (QueueEvent) this.target;
                Pair pair = (Pair) this.payload;
                int position = this.position;
                ((QueueListener) event.queueRef.listener).onChange((Integer) pair.first, (PlaybackQueue) pair.second, position);
                return;
            }
            default:
                throw new IllegalArgumentException("TaskRunnable3LibraryCopies: kind " + kind);
        }
    }
}
