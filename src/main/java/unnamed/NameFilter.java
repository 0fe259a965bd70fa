package unnamed;

/**
 * The NameFilter contract that SeekTableResult calls: only those members.
 */
public interface NameFilter {
}
