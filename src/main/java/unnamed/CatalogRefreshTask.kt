package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The Android Auto podcast catalog sync that StationSearchRepository.scheduleRefresh runs (DispatchRunnable2 5):
 * the podcast source of the car's country and language (the one whose cached shows the car lists,
 * PlaybackSuspendLambda 2) is seeded when it is stale. Gives the number of rows the sync wrote, 0 when the source
 * was already fresh.
 */
class CatalogRefreshTask(
    private val catalog: StationSearchRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        val locale = catalog.currentLocale()
        val entry = LocalLanguageSource(locale.country, locale.language)
        val repository = Browse3Repository(catalog.context)
        if (!repository.ensureSeeded(entry)) return 0
        return withContext(repository.dispatchers.io) { repository.dao.countRows(entry.id) }
    }
}
