package unnamed

/**
 * The paging state that the browse cache keeps for one category: where the next page starts,
 * whether more pages follow, whether one is loading, and the ids left out of the list.
 */
data class SongInfo(
    val categoryKey: String,
    val cursor: String?,
    val nextOffset: Int,
    val hasMore: Boolean,
    val isLoading: Boolean,
    val excludeIds: List<String>
)
