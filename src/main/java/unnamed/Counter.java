package unnamed;

/**
 * The Counter contract that ValueHolder calls: only those members.
 */
public interface Counter {
}
