/*
 * Reads one browse category's cached rows through the repository's dao, keyed by the source
 * entry's id, in one of three ways picked by mode in run. The reads that load rows cap them at
 * limit, raised to at least 1 so a zero or negative limit still loads one row. Each loaded entity
 * is mapped through StationLocaleUtils.entityToModel.
 */
package unnamed

class EpisodeListLoader(
    private val mode: Int,
    private val source: BrowseEntry,
    private var limit: Int,
    private val request: Browse3Repository
) {
    suspend fun loadItems(): List<Any?> =
        request.dao.loadCurrentVersion(limit.coerceAtLeast(1), source.id)
            .map { StationLocaleUtils.entityToModel(it) }

    /**
     * The count is read only after ensureSeeded returns, so it includes whatever that call stored.
     */
    suspend fun seedAndCount(): Int {
        request.ensureSeeded(source)
        return request.dao.countRows(source.id)
    }

    /**
     * Count, list state and items are three separate dao reads, not one atomic view, so they can
     * disagree if the cache changes between them.
     */
    suspend fun loadSnapshot(): DebugCacheSnapshot {
        val categoryKey = source.id
        val cache = request.dao
        val count = cache.countRows(categoryKey)
        val listState = cache.getListState(categoryKey)
        val items = cache.loadCurrentVersion(limit.coerceAtLeast(1), categoryKey)
            .map { StationLocaleUtils.entityToModel(it) }
        return DebugCacheSnapshot(
            categoryKey,
            StationLocaleUtils.categoryCacheKey(source),
            count,
            ArrayList(items),
            listState?.let {
                // A null list state leaves this snapshot field null; otherwise its fields are
                // copied one to one.
                SongInfo(
                    categoryKey = it.categoryKey,
                    cursor = it.cursor,
                    nextOffset = it.nextOffset,
                    hasMore = it.hasMore,
                    isLoading = it.isLoading,
                    excludeIds = it.excludeIds
                )
            }
        )
    }

    // 0: cached items, 1: debug snapshot, otherwise: seed and count
    suspend fun run(): Any {
        return when (mode) {
            0 -> loadItems()
            1 -> loadSnapshot()
            else -> seedAndCount()
        }
    }
}
