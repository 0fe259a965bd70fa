package unnamed;

/**
 * Sort direction. Reordering the constants changes their ordinal values.
 */
public enum SortOrder2 {
    ASCENDING,
    DESCENDING,
    ;
}
