package unnamed;

/**
 * Handle that can be cancelled and asked whether it is still active.
 */
public interface Cancellable2 {
    void cancel();
    boolean isActive();
}
