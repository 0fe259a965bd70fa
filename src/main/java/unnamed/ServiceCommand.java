package unnamed;

/**
 * A command posted to the playback service's thread. Kind 1 is sent when the controller's binder
 * dies: the service releases its connection.
 */
public final class ServiceCommand implements Runnable {
    public final MediaController service;
    public final int kind;

    public ServiceCommand(MediaController service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            service.release();
        }
    }
}
