package unnamed

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import java.util.concurrent.CancellationException

/**
 * Builds the rows shown for a browse request.
 *
 * Cached rows are returned while they are still usable, and recommended requests are not fetched on a
 * metered network. Otherwise the rows are fetched and the stored snapshot is replaced; stale rows are
 * used when the fetch fails.
 */
internal suspend fun browse3Snapshot(
    request: BrowseEntry,
    repository: Browse3Repository,
    allowStale: Boolean,
    forceFetch: Boolean,
    persistRows: Boolean,
): List<BrowseItem> {
    val source = request.cacheKey
    val now = System.currentTimeMillis()
    val dao = repository.dao
    var staleRowCount = dao.countRows(source)
    var existingRequest = dao.readMeta(source)
    // Seeding can write rows and metadata, so both are read again when it reports that it seeded.
    val seededLocal = repository.ensureSeeded(request)
    if (seededLocal) {
        staleRowCount = dao.countRows(source)
        existingRequest = dao.readMeta(source)
    }

    val hasSeedableLocalData = allowStale &&
            seededLocal &&
            repository.isSeedable(request)
    // When stale rows are allowed without seedable local data, only an AlbumBrowse matching the
    // country and language is accepted.
    val accepts = if (allowStale && !hasSeedableLocalData) {
        when (request) {
            is AlbumBrowse -> matchesCountryAndLanguage(request.countryCode, request.languageCode)
            else -> false
        }
    } else {
        true
    }
    if (accepts && AppHelpers.shouldRefresh(request, existingRequest, staleRowCount, now)) {
        return dao.readRows(request.sourceKey, source).map { row ->
            entityToModel(row)
        }
    }
    // Without allowStale, unexpired metadata with stored rows still serves those rows and skips
    // the fetch.
    if (!allowStale && existingRequest != null && existingRequest.expiresAt > now && staleRowCount > 0) {
        return dao.readStaleRows(request.sourceKey, source).map { row ->
            entityToModel(row)
        }
    }
    // forceFetch bypasses this deferral.
    if (!forceFetch && (request is AlbumBrowse || request is ArtistBrowse) && isActiveNetworkMetered(repository.context)) {
        return if (staleRowCount > 0) {
            LogHelper.log("recommended fetch deferred on metered; using stale cache source=", source, "Browse3Repository")
            dao.readStaleRows(request.sourceKey, source).map { row ->
                entityToModel(row)
            }
        } else {
            LogHelper.log("recommended fetch deferred on metered; no local rows source=", source, "Browse3Repository")
            emptyList()
        }
    }
    return try {
        val call = FetchCall(request = request, sourceKey = request.sourceKey, persistResults = persistRows, allowHttpCacheValidation = forceFetch)
        val fetched = repository.fetch(call)
        val effectiveItems = repository.mergeWithStale(source, fetched, request.sourceKey)
        val limit = AppHelpers.getLimit(request)
        // A short result never overwrites existing rows: with limit 50, 30 fetched items replace
        // the snapshot only if no rows were stored.
        if (effectiveItems.isNotEmpty() && (staleRowCount == 0 || effectiveItems.size >= limit)) {
            dao.replaceSnapshot(
                source,
                effectiveItems.map { item -> item.toEntity(now, fetched.etag) },
                effectiveItems.mapIndexed { index, item -> item.toPlaylistItem(source, index, now) },
                request.toRequest(now, fetched.hasMore, fetched.etag),
            )
        }
        // Rows are read back from storage, so the result matches what is stored even when nothing
        // was replaced.
        dao.readRows(request.sourceKey, source).map { row ->
            entityToModel(row)
        }
    } catch (e: Throwable) {
        // Cancellation records no failure; it falls back to stale rows or is rethrown.
        if (e is CancellationException) {
            if (staleRowCount > 0) {
                AppLog.w("Browse3Repository", "snapshot cancelled; using stale cache source=$source", e)
                return dao.readStaleRows(request.sourceKey, source).map { row ->
                    entityToModel(row)
                }
            }
            throw e
        }
        val message = e.message ?: e::class.java.simpleName
        // Records the failure in a write transaction; the entry expires 15 minutes from now.
        DatabaseCalls.perform(
            dao.database,
            false,
            true,
            RecordFetchFailure(dao, source, message, now, now + 15 * 60_000L, request.ttlMillis),
        )
        // Other failures propagate only when there are no stale rows.
        if (staleRowCount > 0) {
            AppLog.w("Browse3Repository", "snapshot using stale cache source=$source", e)
            dao.readStaleRows(request.sourceKey, source).map { row ->
                entityToModel(row)
            }
        } else {
            throw e
        }
    }
}
