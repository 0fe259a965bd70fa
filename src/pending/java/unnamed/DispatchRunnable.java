/*
 * Runs one of four actions on the stored target, chosen by kind: counting down a latch, preparing
 * a PlayerCore's queue and then calling QueueEvents.dispatch, refreshing a PlaybackQueue, or
 * executing a DeferredTask for any other kind. The target must have the type its kind expects, or
 * run throws ClassCastException.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CountDownLatch) this.target).countDown();
                return;
            case 1:
                PlaybackQueue queue = ((PlayerCore) this.target).queue;
                queue.getClass();
                queue.prepare();
                QueueEvents.dispatch();
                return;
            case 2:
                ((PlaybackQueue) this.target).refresh();
                return;
            default:
                ((DeferredTask) this.target).execute();
                return;
        }
    }
}
