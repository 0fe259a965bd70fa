package unnamed;

/**
 * The CornerMeasure contract that TaggedWrapper calls: only those members.
 */
public interface CornerMeasure {
}
