package unnamed

/**
 * One load of a browse source: the entry, how many rows it asks for, whether a cached answer must
 * be bypassed and whether stale rows may stand in for a failed fetch.
 */
data class FetchCall(
    val entry: BrowseEntry,
    val limit: Int,
    val forceRefresh: Boolean,
    val allowStale: Boolean,
)
