package unnamed;

/**
 * The WindowInsetsListener contract that Preconditions2 calls: only those members.
 */
public interface WindowInsetsListener {
}
