package unnamed;

/**
 * The WrappedExecutorService contract that ExecutorUtils calls: only those members.
 */
public interface WrappedExecutorService {
}
