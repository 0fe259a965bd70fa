package unnamed

/**
 * Stores a failed fetch in the source's cache state, inside the transaction that runs it: the
 * error and the time until which refreshes wait, keeping the source's last refresh, end and
 * version as they were.
 */
class RecordFetchFailure(
    private val dao: BrowseCache,
    private val sourceKey: String,
    private val message: String,
    failedAt: Long,
    private val cooldownUntil: Long,
    private val ttlMs: Long,
) : (Any?) -> Any? {

    override fun invoke(connection: Any?): Any? {
        val previous = BrowseFunction(sourceKey, 23).invoke(connection) as CacheMeta?
        dao.metaAdapter.insert(
            connection as DatabaseConnection,
            CacheMeta(sourceKey, previous?.refreshedAt ?: 0L, ttlMs, previous?.endReached ?: false, previous?.version ?: "", message, cooldownUntil),
        )
        return Unit
    }
}
