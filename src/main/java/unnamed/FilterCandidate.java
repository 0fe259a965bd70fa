package unnamed;

/**
 * An item offered to a filter.
 */
public interface FilterCandidate {
}
