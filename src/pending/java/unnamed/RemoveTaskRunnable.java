/*
 * Removes one key's timer from a TimerRegistry. When a timer was registered, it also removes that
 * key's listener and, if one exists, posts a DelayedWorkRunnable on the listener's executor. All
 * map changes happen under owner.lock.
 */
package unnamed;

import java.util.Objects;

public final class RemoveTaskRunnable implements Runnable {
    public final PlaybackEvent key;
    public final TimerRegistry owner;

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.owner.lock) {
            // Only a key whose timer was still present removes its listener, so a second run for
            // the same key finds nothing and posts nothing.
            if (((RemoveTaskRunnable) this.owner.timers.remove(this.key)) != null) {
                DelayedCommandHandler handler = (DelayedCommandHandler) this.owner.listeners.remove(this.key);
                if (handler != null) {
                    PlaybackEvent key = this.key;
                    androidx.work.Logger logger = androidx.work.Logger.get();
                    Objects.toString(key);
                    logger.getClass();
                    handler.executor.execute(new DelayedWorkRunnable(handler, 0));
                }
            } else {
                androidx.work.Logger logger2 = androidx.work.Logger.get();
                this.key.toString();
                logger2.getClass();
            }
        }
    }

    public RemoveTaskRunnable(TimerRegistry owner, PlaybackEvent key) {
        this.owner = owner;
        this.key = key;
    }
}
