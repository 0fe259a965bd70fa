package unnamed

/**
 * The search part of the radio browse state: the query, tab and flag of the search, the display and
 * sort mode of the selection, and the active and pending remote searches copied from the transient
 * state.
 */
data class BrowseSearchState(
    @JvmField val query: String,
    @JvmField val tab: TabKind,
    @JvmField val flag: Boolean,
    @JvmField val displayMode: DisplayMode,
    @JvmField val sortMode: SortMode,
    @JvmField val activeSearchQuery: String?,
    @JvmField val pendingRemoteSearchQuery: String?,
    @JvmField val pendingRemoteSearchScope: String?,
    @JvmField val remoteSearchInFlight: Boolean,
    @JvmField val remoteSearchRefreshObserved: Boolean,
)
