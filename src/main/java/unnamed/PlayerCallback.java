package unnamed;

/**
 * One kind of player event of the radio service, handled by its PlayerCallbackLifecycleController.
 */
public final class PlayerCallback {
    public final PlayerCallbackLifecycleController controller;

    public PlayerCallback(PlayerCallbackLifecycleController controller) {
        this.controller = controller;
    }
}
