package unnamed;

/**
 * Runs against a controller's player listener.
 */
public interface SizeCallback {
    void onSize(Listener listener, ControllerRequest request);
}
