package unnamed;

/**
 * The FlagSource contract that TaskDispatcher2 calls: only those members.
 */
public interface FlagSource {
}
