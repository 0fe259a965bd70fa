package unnamed

/**
 * The podcast browse rows of one source, and whether they came from the cached snapshot rather
 * than a live load.
 */
data class SourceSnapshot(
    val items: List<Any?>,
    val selectedSourceName: String?,
    val usingCachedSnapshot: Boolean
)
