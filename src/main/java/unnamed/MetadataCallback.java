package unnamed;

/**
 * After new artwork was applied: the notification is refreshed (0), or listeners get the
 * now-playing metadata again (1).
 */
public final class MetadataCallback implements Runnable {
    public final MetadataLifecycleController controller;
    public final int kind;

    public MetadataCallback(MetadataLifecycleController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.controller.showNotification.invoke();
        } else {
            this.controller.publishNowPlaying.invoke();
        }
    }
}
