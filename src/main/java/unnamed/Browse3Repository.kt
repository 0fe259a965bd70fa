/*
 * Serves radio and podcast browse lists from a local station cache and fills that cache when
 * needed, loading through the first handler that accepts an entry. Cache reads go through
 * fetchCached, which returns rows only when the stored version matches the entry's category cache
 * key. seedIfNeeded fills a source before browsing: the "hits" and "oldies" mixes are derived by
 * keyword-filtering the "music" global catalog, ArtistBrowse is repaired or merged from a
 * recommended list and a country-wide list, and other seedable entries are repaired from bundled
 * seeds. Concurrent loads of the same call share one deferred result through a companion-wide map.
 * Sub-filter and mood snapshots filter and rank rows that the caller passes in or that are read
 * from the cache.
 */
package unnamed

import android.content.Context
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.privelor.jukebox.data.room.RadioMigrationDatabase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.util.Locale

/**
 * Loads browse sources through their handlers and seeds the local station cache.
 */
class Browse3Repository @JvmOverloads constructor(
    context: Context,
    val dispatchers: SharedEventBus = SharedEventBus()
) {
    /**
     * Holding the application context rather than the caller's keeps an Activity from being
     * retained for the repository's lifetime.
     */
    val context = context.applicationContext
    val dao = RadioMigrationDatabase.databaseHolder
        .getInstance(this.context)
        .stationCacheDao()

    /**
     * Order matters: loadFromSource uses the first handler whose accepts returns true, so
     * ContentRepository wins for an entry that both handlers accept.
     */
    val sources: List<StationHandler> = listOf(
        ContentRepository(this.context, dispatchers),
        StationDeduplicator(this.context, dispatchers)
    )
    /**
     * The SupervisorJob keeps one failed load from cancelling the scope and the other loads
     * launched in it.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatchers.io)
    /**
     * Reads only the cache: it returns an empty list when the source has no rows or was written
     * under another version.
     */
    suspend fun loadBrowse(entry: BrowseEntry, limit: Int): List<MediaItemEntity> = withContext(dispatchers.io) {
        fetchCached(entry, limit)
    }

    /** True when the cache holds enough rows for the entry and was written with its current version. */
    fun isFresh(entry: BrowseEntry): Boolean {
        val count = dao.countRows(entry.id)
        val meta = dao.getMeta(entry.id)
        // Both tests must pass: with a limit of 20, 25 rows under an old version is not fresh, and
        // neither is any source with no meta.
        return count >= AppHelpers.getLimit(entry) && meta?.version == StationLocaleUtils.categoryCacheKey(entry)
    }

    suspend fun loadOrJoin(call: FetchCall): FetchResult {
        // Concurrent loads with the same key share one deferred result.
        val key = listOf(call.entry.id, 0, call.limit, true, call.forceRefresh, call.allowStale).joinToString("|")
        val created = CompletableDeferred<FetchResult>()
        // The check and the insert happen under one lock, so exactly one of several racing callers
        // sees null and starts the load while the others receive its deferred.
        val existing = synchronized(inFlightLoads) {
            val current = inFlightLoads[key]
            if (current == null) inFlightLoads[key] = created
            current
        }
        if (existing != null) {
            AppLog.d("Browse3Repository", "load join inFlight source=${call.entry.id}")
            // Joiners get the same result, or the same exception, as the caller that started the
            // load.
            return existing.await()
        }
        // The load runs in the repository scope rather than the caller's, so cancelling the first
        // caller does not cancel the load that joiners are waiting on.
        scope.launch {
            try {
                created.complete(loadFromSource(call))
            } catch (t: Throwable) {
                created.completeExceptionally(t)
            } finally {
                // Removal comes after completion, so later calls start a new load; finished
                // results are not kept in the map.
                inFlightLoads.remove(key)
            }
        }
        return created.await()
    }

    suspend fun loadFromSource(call: FetchCall): FetchResult {
        val entry = call.entry
        // An entry that no handler accepts fails with IllegalArgumentException, which loadOrJoin
        // passes to every waiting caller.
        val handler = sources.firstOrNull { it.accepts(entry) }
            ?: throw IllegalArgumentException("Unsupported browse3 source: ${entry.id}")
        return handler.load(call)
    }

    fun mergeWithStale(source: String, fresh: FetchResult, safeLimit: Int): List<BrowseItem> {
        val items = fresh.items
        val complete = fresh.count()
        // A count of zero or less returns the fresh items unchanged; otherwise stale rows of any
        // version are appended after them.
        if (complete <= 0) return items
        // Asks for at least safeLimit stale rows; 8 fresh items with safeLimit 20 request 20.
        val requested = maxOf(items.size, safeLimit)
        val stale = dao.loadAnyVersion(requested, source).map(StationLocaleUtils::entityToModel)
        if (stale.isEmpty()) return items
        val seen = LinkedHashSet<String>()
        val merged = ArrayList<BrowseItem>(stale.size + items.size)
        (items + stale).forEach { item ->
            val identifierHint = listOf(item.itemId, item.playableUrl ?: "", item.title.lowercase(Locale.ROOT)).firstOrNull { !it.isBlank() }
            // The first non-blank of itemId, playableUrl and lowercased title is the key; fresh
            // items come first, so they win duplicates: fresh "a" with stale "a" and "b" gives
            // fresh a, then b.
            val key = identifierHint ?: item.title.lowercase(Locale.ROOT)
            if (seen.add(key)) merged += item
        }
        AppLog.d("Browse3Repository", "partial merge source=$source fresh=${items.size} stale=${stale.size} merged=${merged.size} failures=$complete")
        return merged
    }

    fun saveRows(entry: BrowseEntry, itemsToSave: List<MediaItemEntity>, source: String) {
        val now = System.currentTimeMillis()
        // Each row is copied with the current time and the given source, keeping its mood tags,
        // scores and confidence.
        val browseItems = itemsToSave.map(StationLocaleUtils::entityToModel).map { item -> BrowseItem.copy(item, now, source, item.moodTags, item.moodScores, item.moodConfidence, 1837056) }
        val browseEntities = browseItems.map { StationLocaleUtils.modelToEntity(it, now, source) }
        // Playlist positions follow list order, starting at 0.
        val playlistItems = browseItems.mapIndexed { index, stationItem -> StationLocaleUtils.toPlaylistItem(stationItem, entry.id, index, now) }
        val request = StationLocaleUtils.buildBrowseRequest(entry, now, true, source)
        dao.replaceSource(entry.id, browseEntities, playlistItems, request)
    }


    /**
     * Returns true only when this call changed the cache. The run block handles three special
     * cases, each setting result before leaving; a non-null result skips the generic bundled-seed
     * path below.
     */
    fun seedIfNeeded(entry: BrowseEntry): Boolean {
        val explicitMix = entry is RadioGlobalCacheKey
        val rows = dao
        var result: Boolean? = null
        // For a stale "hits" mix, the "music" global entry is seeded first, then up to 500 of its
        // current rows are filtered and saved under the mix's id.
        run { if (explicitMix && StationUtils.normalizeKey((entry as RadioGlobalCacheKey).category) == "hits") { result = if (!isFresh(entry)) {
            val globalEntry = RadioGlobalCacheKey("music")
            seedIfNeeded(globalEntry)
            val catalog = rows.loadCurrentVersion(500, globalEntry.id)
            // Matching is a substring test on lowercased text, so a station titled "Today Hits FM"
            // matches "hits".
            val matches = catalog.filter { item -> val text = searchableText(item); hitsKeywords.any { keyword -> text.contains(keyword) } }
            val selected = matches.take(entry.limit)
            // Fewer matches than the entry's limit saves nothing and returns false.
            if (selected.size >= AppHelpers.getLimit(entry)) { saveRows(entry, selected, "radio_global_radiobrowser_shoutcast_20260613_2"); AppLog.d("Browse3Repository", "seeded derived source=${entry.id} rows=${selected.size} from=${globalEntry.id}"); true } else false
        } else false; return@run }
            // Same derivation as "hits" with the oldies keywords; "Best of the 80s" matches "80s".
            if (explicitMix && StationUtils.normalizeKey((entry as RadioGlobalCacheKey).category) == "oldies") { result = if (!isFresh(entry)) {
                val globalEntry = RadioGlobalCacheKey("music")
                seedIfNeeded(globalEntry)
                val catalog = rows.loadCurrentVersion(500, globalEntry.id)
                val matches = catalog.filter { item -> val text = searchableText(item); oldiesKeywords.any { keyword -> text.contains(keyword) } }
                val selected = matches.take(entry.limit)
                if (selected.size >= AppHelpers.getLimit(entry)) { saveRows(entry, selected, "radio_global_radiobrowser_shoutcast_20260613_2"); AppLog.d("Browse3Repository", "seeded derived source=${entry.id} rows=${selected.size} from=${globalEntry.id}"); true } else false
            } else false; return@run }
            // A stale ArtistBrowse first tries a bundled-seed repair; if that makes it fresh, the
            // result is whether count, version or refreshedAt changed.
            if (entry is ArtistBrowse) { result = if (!isFresh(entry)) {
                val sourceId = entry.id
                val beforeCount = rows.countRows(sourceId)
                val beforeMeta = rows.getMeta(sourceId)
                val repairer = RadioSeedRepairer(context, rows)
                if (!sourceId.isBlank()) repairer.repairSeeds(sourceId, true)

                if (isFresh(entry)) {
                    val afterCount = rows.countRows(sourceId)
                    val afterMeta = rows.getMeta(sourceId)
                    beforeCount != afterCount || beforeMeta?.version != afterMeta?.version || beforeMeta?.refreshedAt != afterMeta?.refreshedAt
                } else {
                    val country = StationUtils.normalizeKey(entry.countryCode)
                    val category = entry.category
                    val subcategory = entry.languageCode
                    // Otherwise rows come from a recommended entry built from the category, the
                    // language code and the normalized country, topped up from that country's
                    // global entry.
                    val preferredEntry = RecommendedBrowse(category, subcategory, country)
                    val globalEntry = RadioGlobalCacheKey(country)
                    seedIfNeeded(preferredEntry)
                    val preferred = fetchCached(preferredEntry, 160)
                    // A weak recommended list stops here without reading the global list.
                    if (preferred.size < AppHelpers.getLimit(entry)) { AppLog.d("Browse3Repository", "skip derived source=$sourceId reason=weak_local local=${preferred.size}"); false }
                    else {
                        seedIfNeeded(globalEntry)
                        val global = fetchCached(globalEntry, 500)
                        val seen = LinkedHashSet<String>()
                        val merged = ArrayList<MediaItemEntity>(preferred.size + global.size)
                        (preferred + global).forEach { media -> val key = listOf(media.itemId, media.mediaType ?: "", media.playableUrl ?: "", media.title.lowercase(Locale.US)).firstOrNull { !it.isBlank() } ?: media.title.lowercase(Locale.US); if (seen.add(key)) merged += media }
                        val selected = merged.take(entry.limit)
                        if (selected.size < AppHelpers.getLimit(entry)) false else { saveRows(entry, selected, "radio_recommended_category_20260611_3"); AppLog.d("Browse3Repository", "seeded derived source=$sourceId local=${preferred.size} global=${global.size} merged=${selected.size}"); true }
                    }
                }
            } else false; return@run }; }
        // A special-case entry returns here even when its result is false.
        result?.let { return it }
        if (isSeedable(entry)) {
            val sourceId = entry.id
            val beforeCount = rows.countRows(sourceId)
            val beforeMeta = rows.getMeta(sourceId)
            // The same test as isFresh, done inline so that before-values can be compared after
            // the repair.
            if (beforeCount < AppHelpers.getLimit(entry) || beforeMeta?.version != StationLocaleUtils.categoryCacheKey(entry)) {
                val repairer = RadioSeedRepairer(context, rows)
                if (!sourceId.isBlank()) repairer.repairSeeds(sourceId, true)
                val afterCount = rows.countRows(sourceId)
                val afterMeta = rows.getMeta(sourceId)
                // Needs at least one row after the repair plus a change in count, version or
                // refreshedAt; a repair that leaves 0 rows reports false.
                val seeded = afterCount > 0 && (beforeCount != afterCount || beforeMeta?.version != afterMeta?.version || beforeMeta?.refreshedAt != afterMeta?.refreshedAt)
                if (seeded) AppLog.d("Browse3Repository", "seeded bundled source before browse load source=$sourceId")
                return seeded
            }
        }
        return false
    }

    suspend fun ensureSeeded(entry: BrowseEntry): Boolean {
        // The packaged podcast path runs only when cache seeding changed nothing.
        if (withContext(dispatchers.io) { seedIfNeeded(entry) }) return true
        return seedPackagedPodcast(entry)
    }

    /** Seeds English podcast sources, or sources whose region supports their language, from the packaged catalog. */
    suspend fun seedPackagedPodcast(entry: BrowseEntry): Boolean {
        // English always qualifies; LocalLanguageSource and EpisodeStation also qualify when their
        // country and language form a supported region. Every other entry type is refused.
        val supported = when (entry) { is PodcastGlobal -> entry.language.equals("en", ignoreCase = true); is LocalLanguageSource -> entry.language.equals("en", ignoreCase = true) || PodcastResolverCompanion.isSupportedRegion(entry.country, entry.language); is EpisodeStation -> entry.language.equals("en", ignoreCase = true) || PodcastResolverCompanion.isSupportedRegion(entry.country, entry.language); else -> false }
        if (!supported) return false
        val sourceId = entry.id
        val before = withContext(dispatchers.io) { dao.countRows(sourceId) }
        val beforeMeta = withContext(dispatchers.io) { dao.getMeta(sourceId) }
        // An already fresh source returns false without loading.
        if (before >= AppHelpers.getLimit(entry) && beforeMeta?.version == StationLocaleUtils.categoryCacheKey(entry)) return false
        val call = FetchCall(entry = entry, limit = entry.limit, forceRefresh = false, allowStale = false)
        // Called directly rather than through loadOrJoin, so this load is not shared with
        // concurrent loads of the entry.
        val result = loadFromSource(call)
        if (result.items.isEmpty()) {
            AppLog.d("Browse3Repository", "packaged podcast seed empty source=$sourceId")
            return false
        }
        val now = System.currentTimeMillis()
        withContext(dispatchers.io) {
            // The result's version is stored as the rows' source and in the browse request.
            val entities = result.items.map { StationLocaleUtils.modelToEntity(it, now, result.version) }
            val playlistItems = result.items.mapIndexed { index, item -> StationLocaleUtils.toPlaylistItem(item, sourceId, index, now) }
            dao.replaceSource(sourceId, entities, playlistItems, StationLocaleUtils.buildBrowseRequest(entry, now, true, result.version))
        }
        AppLog.d("Browse3Repository", "seeded packaged podcast source=$sourceId oldRows=$before newRows=${result.items.size} oldVersion=${beforeMeta?.version} newVersion=${result.version}")
        return true
    }

    fun fetchCached(entry: BrowseEntry, limit: Int): List<MediaItemEntity> {
        val session = entry.id
        val count = dao.countRows(session)
        val meta = dao.getMeta(session)
        // A limit of 0 or less still asks for 1 row. Unlike isFresh, a single row under the
        // current version is enough to return rows.
        val requested = maxOf(limit, 1)
        return if (count > 0 && meta?.version == StationLocaleUtils.categoryCacheKey(entry)) {
            dao.loadCurrentVersion(requested, session)
        } else {
            emptyList()
        }
    }

    /** The rows of a source for a snapshot: the given ones, else the cached rows. */
    private fun snapshotRows(entry: BrowseEntry, items: List<*>?): List<BrowseItem> =
        items?.filterIsInstance<BrowseItem>()
            ?: fetchCached(entry, AppHelpers.getLimit(entry)).map(StationLocaleUtils::entityToModel)

    /** The rows of the source that the sub-filter keeps, from the given rows when there are any. */
    suspend fun loadSubFilterSnapshot(
        entry: BrowseEntry,
        filterKey: String,
        filter: MusicSubFilter,
        items: List<*>?,
        requestId: Int,
    ): RadioSubFilterSnapshotResult = withContext(dispatchers.io) {
        // Any non-null list, even an empty one, is used instead of the cache; only null falls
        // back.
        val rows = snapshotRows(entry, items)
        val filtered = rows.filter { RadioGenreChips.matchesChip(it, filter, entry) }
        // The third argument records whether the rows came from the caller rather than the cache.
        RadioSubFilterSnapshotResult(
            RadioSubFilterSnapshotState(requestId, entry.sourceKey, filterKey, filtered, true),
            rows,
            items != null,
            false,
        )
    }

    /**
     * The sub-filter options of a source from its cached rows: the category's chips that at least
     * their minRows cached rows match, with those rows.
     */
    suspend fun loadSubFilterOptions(entry: BrowseEntry, category: String?): CachedSubFilterOptions = withContext(dispatchers.io) {
        val rows = snapshotRows(entry, null)
        // A chip with minRows 3 that matches only 2 cached rows is dropped.
        val filters = RadioGenreChips.chipsForCategory(entry, category).filterIsInstance<MusicSubFilter>()
            .filter { filter -> rows.count { RadioGenreChips.matchesChip(it, filter, entry) } >= filter.minRows }
        CachedSubFilterOptions(rows, filters)
    }

    /**
     * The sub-filter's rows ranked for the mood: rows scored or tagged for it come first, by mood
     * score, then by their own score, then in source order. When no row carries the mood, the
     * filtered rows stay in order as a fallback. Rows of the same source already in the state are
     * used instead of the cache.
     */
    suspend fun loadMoodSnapshot(
        entry: BrowseEntry,
        mood: DownloadSource,
        filterKey: String,
        filter: MusicSubFilter,
        requestId: Int,
        state: Browse3RadioBrowseState,
    ): SnapshotResult = withContext(dispatchers.io) {
        val transient = state.transientUiState
        // State rows are used only when they belong to this source and are not empty; otherwise
        // the cache is read.
        val given = transient.subFilterItems
            ?.takeIf { transient.subFilterItemsSourceKey == entry.sourceKey && it.isNotEmpty() }
        val rows = snapshotRows(entry, given)
        val filtered = rows.filter { RadioGenreChips.matchesChip(it, filter, entry) }
        // An explicit mood score is used when present, else 100 for a tagged row and 0 otherwise.
        // A row scored 0.7 ranks below an unscored tagged row, and a row with an explicit score of
        // 0 is dropped even when tagged.
        val ranked = filtered.mapIndexed { index, item ->
            val moodScore = (item.moodScores[mood] as? Number)?.toDouble()
                ?: if (item.moodTags.contains(mood)) 100.0 else 0.0
            RankedMoodItem(item, moodScore, item.score, index)
        }.filter { it.moodMatch > 0.0 }
            .sortedWith(compareByDescending<RankedMoodItem> { it.moodMatch }.thenByDescending { it.score }.thenBy { it.index })
        // In fallback the ranked count passed on is 0.
        val fallback = ranked.isEmpty()
        val items = if (fallback) filtered else ranked.map { it.item }
        SnapshotResult(RadioSnapshot(requestId, entry.sourceKey, mood, filterKey, items, true, ranked.size, fallback), rows)
    }

    companion object {
        /**
         * Lives in the companion, so loads are joined across every repository instance, not only
         * within one.
         */
        val inFlightLoads = ConcurrentHashMap<String, CompletableDeferred<FetchResult>>()
        /**
         * Null fields are skipped and the text is lowercased, so the keyword test ignores case.
         */
        fun searchableText(item: MediaItemEntity): String =
            listOf(item.title, item.subtitle, item.country, item.language, item.primaryGenre, item.secondaryGenres)
                .filterNotNull()
                .joinToString(" ")
                .lowercase(Locale.US)

        /**
         * TOP is matched by equality; the other cases match by type.
         */
        fun isSeedable(entry: BrowseEntry): Boolean = when (entry) { TopRadioCachePolicy.TOP -> true; is RadioGlobalCacheKey -> true; is RecommendedBrowse -> true; is AlbumBrowse -> true; is ArtistBrowse -> true; is GenreBrowse -> true; else -> false }
        val hitsKeywords = listOf("hits","hitz","top 40","top40","chart","charts","current hits","today hits","hot hits","contemporary hits")
        val oldiesKeywords = listOf("oldies","classic hits","60s","70s","80s","90s","60's","70's","80's","90's","1960","1970","1980","1990")
        /**
         * Runs isFresh on the IO dispatcher because its cache queries block.
         */
        suspend fun runOnIo(repository: Browse3Repository, entry: BrowseEntry): Boolean = withContext(repository.dispatchers.io) { repository.isFresh(entry) }
        suspend fun ensureSeededAsync(repository: Browse3Repository, entry: BrowseEntry, forceRefresh: Boolean, allowStale: Boolean = false, seedFirst: Boolean = false): FetchResult = withContext(repository.dispatchers.io) {
            // The seeding result is ignored; the load through loadOrJoin always follows.
            if (seedFirst) repository.seedIfNeeded(entry)
            repository.loadOrJoin(FetchCall(entry = entry, limit = entry.limit, forceRefresh = forceRefresh, allowStale = allowStale))
        }
    }
}
