package unnamed;

/**
 * The work an ExecutorConfig runs on its executor.
 */
public interface ExecutorDelegate extends Runnable {
}
