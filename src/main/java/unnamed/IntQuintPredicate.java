package unnamed;

/**
 * The IntQuintPredicate contract that TaggedWrapper calls: only those members.
 */
public interface IntQuintPredicate {
}
