package unnamed;

/**
 * Receives the work an ExecutorConfig runs on its executor.
 */
public interface ExecutorDelegate {
}
