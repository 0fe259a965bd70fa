package unnamed

/**
 * The rows a source handler loaded, in source order, with the version they are stored under. A
 * result with failures above 0 is partial: that many of the source's requests failed.
 * hasMore tells that the source holds further rows.
 */
class FetchResult(
    val items: List<BrowseItem>,
    val version: String,
    val failures: Int = 0,
    val hasMore: Boolean = false,
) {
    /** The number of failed requests behind this result. */
    fun count(): Int = failures
}
