package unnamed;

/**
 * The DecoratedExecutorService contract that ExecutorUtils calls: only those members.
 */
public interface DecoratedExecutorService {
}
