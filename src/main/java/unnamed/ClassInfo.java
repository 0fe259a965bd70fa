package unnamed;

/**
 * The ClassInfo contract that ValueProvider2 calls: only those members.
 */
public interface ClassInfo {
}
