package unnamed;

/**
 * Told when a transport shuts down.
 */
public abstract class AbstractShutdownCallback {
    public abstract void onTransportShutdown(Transport transport);
}
