package unnamed;

/**
 * Tells one update listener the rollouts of a newly activated config (kind 0).
 */
public final class ListenerNotifyTask implements Runnable {
    public final UpdateListener listener;
    public final ConfigUpdateInfo update;
    public final int kind;

    public ListenerNotifyTask(UpdateListener listener, ConfigUpdateInfo update, int kind) {
        this.listener = listener;
        this.update = update;
        this.kind = kind;
    }

    @Override
    public final void run() {
        listener.onUpdate(update);
    }
}
