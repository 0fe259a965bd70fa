package unnamed;

/**
 * An action that a click runs.
 */
public interface ActionRunnable extends Runnable {
    @Override
    void run();
}
