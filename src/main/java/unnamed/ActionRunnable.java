package unnamed;

/**
 * An action that a click runs.
 */
public interface ActionRunnable {
    void run();
}
