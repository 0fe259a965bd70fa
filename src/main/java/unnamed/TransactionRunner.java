package unnamed;

/**
 * The TransactionRunner contract that TaskRunnable4 calls: only those members.
 */
public interface TransactionRunner {
}
