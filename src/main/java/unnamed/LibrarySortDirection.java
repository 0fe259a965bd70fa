/*
 * Two sort directions, ascending and descending, with no extra data.
 */
package unnamed;

public enum LibrarySortDirection {
    ASCENDING,
    DESCENDING,
    ;
}
