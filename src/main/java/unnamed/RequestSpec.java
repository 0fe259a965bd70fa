package unnamed;

/**
 * The RequestSpec contract that TypedHolder calls: only those members.
 */
public interface RequestSpec {
}
