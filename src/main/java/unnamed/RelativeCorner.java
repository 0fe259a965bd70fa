package unnamed;

/**
 * The RelativeCorner contract that TaggedWrapper calls: only those members.
 */
public interface RelativeCorner {
}
