package unnamed;

/**
 * The DatabaseId contract that TypedHolder calls: only those members.
 */
public interface DatabaseId {
}
