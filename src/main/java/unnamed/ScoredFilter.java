package unnamed;

/**
 * The ScoredFilter contract that AppUtils and KeyComparator call: only those members.
 */
public interface ScoredFilter {
    int rank(Object p0);

    boolean accepts(Object p0);
}
