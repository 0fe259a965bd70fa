package unnamed;

/**
 * Runs in two stages, chosen by kind. Kind 0 re-posts itself as kind 1. Any other kind notifies
 * the delay listener.
 */
public final class DelayedTask implements Runnable {
    public final long timestamp;
    public final String bufferedPath;
    public final Dispatcher owner;

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0: {
                Dispatcher owner = this.owner;
                // Posts the same work again as kind 1 on the owner's serial queue.
                ((SerialTaskQueue) owner.taskExecutor.backgroundExecutor).enqueue(new DelayedTask(owner, timestamp, bufferedPath, 1));
                return;
            }
            default: {
                DispatcherState state = this.owner.state;
                CallHandle activeCall = state.activeCall;
                // The listener is skipped only when there is an active call and it has been
                // cancelled. With no active call, the listener is always notified.
                if (activeCall == null || !activeCall.cancelled.get()) {
                    ((DelayListener) state.listeners.listener).onDelay(timestamp, bufferedPath);
                }
                return;
            }
        }
    }

    public final int kind;

    public DelayedTask(Dispatcher owner, long timestamp, String bufferedPath, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestamp = timestamp;
        this.bufferedPath = bufferedPath;
    }
}
