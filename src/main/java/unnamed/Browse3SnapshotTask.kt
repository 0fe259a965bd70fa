package unnamed

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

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
    val source = request.id
    val now = System.currentTimeMillis()
    val dao = repository.dao
    var staleRowCount = dao.countRows(source)
    var existingRequest = dao.getMeta(source)
    // Seeding can write rows and metadata, so both are read again when it reports that it seeded.
    val seededLocal = repository.ensureSeeded(request)
    if (seededLocal) {
        staleRowCount = dao.countRows(source)
        existingRequest = dao.getMeta(source)
    }

    val hasSeedableLocalData = allowStale &&
            seededLocal &&
            Browse3Repository.isSeedable(request)
    // When stale rows are allowed without seedable local data, only an AlbumBrowse matching the
    // country and language is accepted.
    val accepts = if (allowStale && !hasSeedableLocalData) {
        when (request) {
            is AlbumBrowse -> StationLocaleUtils.matchesCountryAndLanguage(request.countryCode, request.languageCode)
            else -> false
        }
    } else {
        true
    }
    if (accepts && AppHelpers.shouldRefresh(request, existingRequest, staleRowCount, now)) {
        return dao.loadCurrentVersion(request.limit, source).map { row ->
            StationLocaleUtils.entityToModel(row)
        }
    }
    // Without allowStale, unexpired metadata with stored rows still serves those rows and skips
    // the fetch.
    if (!allowStale && existingRequest != null && existingRequest.refreshedAt + existingRequest.ttlMs > now && staleRowCount > 0) {
        return dao.loadAnyVersion(request.limit, source).map { row ->
            StationLocaleUtils.entityToModel(row)
        }
    }
    // forceFetch bypasses this deferral.
    if (!forceFetch && (request is AlbumBrowse || request is ArtistBrowse) && FontLoader.isActiveNetworkMetered(repository.context)) {
        return if (staleRowCount > 0) {
            LogHelper.log("recommended fetch deferred on metered; using stale cache source=", source, "Browse3Repository")
            dao.loadAnyVersion(request.limit, source).map { row ->
                StationLocaleUtils.entityToModel(row)
            }
        } else {
            LogHelper.log("recommended fetch deferred on metered; no local rows source=", source, "Browse3Repository")
            emptyList()
        }
    }
    return try {
        val call = FetchCall(entry = request, limit = request.limit, forceRefresh = forceFetch, allowStale = allowStale)
        val fetched = repository.loadFromSource(call)
        val effectiveItems = repository.mergeWithStale(source, fetched, request.limit)
        val limit = AppHelpers.getLimit(request)
        // Rows are stored only when persistRows asks for it. A short result never overwrites
        // existing rows: with limit 50, 30 fetched items replace the snapshot only if no rows were
        // stored.
        if (persistRows && effectiveItems.isNotEmpty() && (staleRowCount == 0 || effectiveItems.size >= limit)) {
            dao.replaceSource(
                source,
                effectiveItems.map { item -> StationLocaleUtils.modelToEntity(item, now, fetched.version) },
                effectiveItems.mapIndexed { index, item -> StationLocaleUtils.toPlaylistItem(item, source, index, now) },
                StationLocaleUtils.buildBrowseRequest(request, now, fetched.hasMore, fetched.version),
            )
        }
        // Rows are read back from storage, so the result matches what is stored even when nothing
        // was replaced.
        dao.loadCurrentVersion(request.limit, source).map { row ->
            StationLocaleUtils.entityToModel(row)
        }
    } catch (e: Throwable) {
        // Cancellation records no failure; it falls back to stale rows while the caller is still active,
        // or is rethrown.
        if (e is CancellationException) {
            if (staleRowCount > 0 && currentCoroutineContext().isActive) {
                AppLog.w("Browse3Repository", "snapshot cancelled; using stale cache source=$source", e)
                return dao.loadAnyVersion(request.limit, source).map { row ->
                    StationLocaleUtils.entityToModel(row)
                }
            }
            throw e
        }
        val message = e.message ?: e::class.java.simpleName
        // Records the failure in a write transaction; the entry expires 15 minutes from now.
        RoomTransactionRunner.execute(
            dao.database,
            false,
            true,
            RecordFetchFailure(dao, source, message, now, now + 15 * 60_000L, request.ttlMillis),
        )
        // Other failures propagate only when there are no stale rows.
        if (staleRowCount > 0) {
            AppLog.w("Browse3Repository", "snapshot using stale cache source=$source", e)
            dao.loadAnyVersion(request.limit, source).map { row ->
                StationLocaleUtils.entityToModel(row)
            }
        } else {
            throw e
        }
    }
}
