package unnamed;

/**
 * The MapFunction contract that TaggedWrapper calls: only those members.
 */
public interface MapFunction {
}
