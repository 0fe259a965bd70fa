package unnamed;

/**
 * The DataPath contract that TaskDispatcher2 calls: only those members.
 */
public interface DataPath {
    Object asString();

    boolean isEmpty();
}
