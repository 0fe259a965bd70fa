package unnamed;

/**
 * The PeekableInput contract that CommonUtils calls: only those members.
 */
public interface PeekableInput {
}
