package unnamed;

/**
 * How radio stations and podcast shows are ordered. POPULAR keeps the source's order, NAME sorts
 * by name and EPISODE_COUNT (podcast shows) by their episode count.
 */
public enum SortMode {
    POPULAR,
    NAME,
    EPISODE_COUNT
}
