package unnamed;

/**
 * What a finished recommended-stations network load does to the browse rows.
 */
public enum RecommendedAction {
    Ignore,
    ReloadFromCache,
    ShowEmpty
}
