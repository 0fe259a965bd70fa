package unnamed;

/**
 * Supplies a new executor holder on each call.
 */
public interface ExecutorHolderFactory {
    Object get();
}
