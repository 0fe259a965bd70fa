package unnamed;

/**
 * The ValueRegistry contract that TypedHolder calls: only those members.
 */
public interface ValueRegistry {
}
