package unnamed;

/**
 * The OutlineShape contract that TaggedWrapper calls: only those members.
 */
public interface OutlineShape {
    float getOffset();
}
