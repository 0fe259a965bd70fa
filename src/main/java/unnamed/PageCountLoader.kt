/*
 * Reloads a browse request and, when rows come back and the repository agrees recovery applies,
 * dispatches a recover action carrying the query and row count.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PageCountLoader(
    private val repository: BrowseResultMapper,
    private val sourceId: String,
    private val networkOnly: Boolean,
    private val offlineAllowed: Boolean,
    private val forceFresh: Boolean,
    private val pageStart: Int,
    private val pageCount: Int,
    private val request: BrowseEntry,
    private val query: String
) {
    suspend fun run(scope: CoroutineScope) {
        // Any load failure counts as zero rows, so nothing is dispatched.
        val refreshedCount = runCatching {
            (repository.dataStore as Browse3Repository).loadBrowse(request, request.limit).size
        }.getOrDefault(0)
        if (refreshedCount <= 0) return
        // shouldRecover receives the source and paging flags given to this loader; a false answer
        // ends the run silently.
        if (!repository.shouldRecover(sourceId, networkOnly, offlineAllowed, forceFresh, pageStart, pageCount)) return
        repository.callback.dispatch.invoke(BackStackPopAction(RecoverRequest(request, query, refreshedCount)))
    }
}
