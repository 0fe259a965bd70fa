package unnamed;

/**
 * The ControllerCallbacks contract that TaskRunnable4 calls: only those members.
 */
public interface ControllerCallbacks {
}
