package unnamed;

/**
 * The work queue an ExecutorBundle holds; the bundle only keeps it.
 */
public interface WorkQueue {
}
