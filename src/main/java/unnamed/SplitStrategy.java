package unnamed;

/**
 * The SplitStrategy contract that ValueProvider2 calls: only those members.
 */
public interface SplitStrategy {
}
