package unnamed;

/**
 * The Component contract that TypedHolder calls: only those members.
 */
public interface Component {
}
