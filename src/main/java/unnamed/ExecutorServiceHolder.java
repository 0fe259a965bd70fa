package unnamed;

/**
 * The ExecutorServiceHolder contract that ExecutorUtils calls: only those members.
 */
public interface ExecutorServiceHolder {
}
