package unnamed;

/**
 * The ClassInfoFactory contract that ValueProvider2 calls: only those members.
 */
public interface ClassInfoFactory {
}
