package unnamed;

/**
 * The WorkerExecutorService contract that ExecutorUtils calls: only those members.
 */
public interface WorkerExecutorService {
}
