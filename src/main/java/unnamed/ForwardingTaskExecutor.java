package unnamed;

/**
 * The ForwardingTaskExecutor contract that ExecutorUtils calls: only those members.
 */
public interface ForwardingTaskExecutor {
}
