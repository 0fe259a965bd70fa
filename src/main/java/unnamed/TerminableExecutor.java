package unnamed;

/**
 * The TerminableExecutor contract that ExecutorUtils calls: only those members.
 */
public interface TerminableExecutor {
}
