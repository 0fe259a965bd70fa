package unnamed;

/**
 * What the browse list shows for the visible query: the selected source, the local search or the
 * remote search.
 */
public enum SearchMode {
    Source,
    LocalSearch,
    RemoteSearch
}
