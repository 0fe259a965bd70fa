package unnamed;

/**
 * Runs a controller's request on the session's player.
 */
public interface SizeCallback {
    void onSize(WrappedPlayer listener, ControllerRequest request);
}
