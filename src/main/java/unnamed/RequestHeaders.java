package unnamed;

/**
 * The RequestHeaders contract that TaggedWrapper calls: only those members.
 */
public interface RequestHeaders {
}
