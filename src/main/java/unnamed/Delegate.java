package unnamed;

/**
 * The Delegate contract that TypedHolder calls: only those members.
 */
public interface Delegate {
}
