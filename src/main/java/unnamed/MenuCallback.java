package unnamed;

/**
 * The MenuCallback contract that TaggedWrapper calls: only those members.
 */
public interface MenuCallback {
}
