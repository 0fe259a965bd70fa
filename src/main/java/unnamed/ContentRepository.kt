package unnamed

import android.content.Context
import com.privelor.jukebox.model.Station
import kotlinx.coroutines.withContext

/**
 * The radio side of browse3 loading. It serves the radio entries (the top list, global
 * categories, recommendations by country, language and category, Shoutcast genres) from
 * radio-browser and Shoutcast, and holds the station sources and helpers its loaders share.
 */
class ContentRepository(context: Context, val dispatchers: SharedEventBus) : StationHandler {
    val context: Context = context.applicationContext

    /** radio-browser. */
    @JvmField val stationSource = RadioBrowserProvider()

    /** Shoutcast. */
    val api = RadioApiService()

    override fun accepts(entry: BrowseEntry): Boolean = when (entry) {
        TopRadioCachePolicy.TOP -> true
        is RadioGlobalCacheKey, is RecommendedBrowse, is AlbumBrowse, is ArtistBrowse, is GenreBrowse, is ArtistKey -> true
        else -> false
    }

    /** Fetches the entry's stations on the IO dispatcher; a failed request throws. */
    override suspend fun load(call: FetchCall): FetchResult = withContext(dispatchers.io) {
        val entry = call.entry
        val limit = maxOf(call.limit, 1)
        if (entry is ArtistKey) {
            // A fixed legacy directory (a genre, bucket, country or artist key) loads through the legacy radio repository.
            val legacy = RadioRepository(context).getStations(entry.categoryKey, call.forceRefresh, limit).filterIsInstance<Station>()
            val now = System.currentTimeMillis()
            val version = StationLocaleUtils.categoryCacheKey(entry)
            return@withContext FetchResult(legacy.take(limit).mapIndexed { index, station -> toBrowseItem(station, index, now, version) }, version, hasMore = legacy.size >= limit)
        }
        val stations: List<*> = when (entry) {
            is RadioGlobalCacheKey -> stationSource.searchStations(limit, 0, entry.category, null, null, entry.category)
            is RecommendedBrowse -> stationSource.queryItemsByPair(limit, entry.language, entry.genre)
            is AlbumBrowse -> stationSource.queryItemsByType(limit, entry.countryCode, entry.languageCode)
            is ArtistBrowse -> stationSource.queryItemsWithSort(limit, entry.countryCode, entry.languageCode, entry.category)
            is GenreBrowse -> api.queryItemsByKey(limit, entry.genre)
            else -> stationSource.queryCountByType(limit)
        }
        val version = StationLocaleUtils.categoryCacheKey(entry)
        val now = System.currentTimeMillis()
        val items = stations.filterIsInstance<RadioStation>().take(limit).mapIndexed { index, station ->
            toBrowseItem(station, index, now, version)
        }
        FetchResult(items, version, hasMore = stations.size >= limit)
    }

    companion object {
        /** A legacy repository station as a browse row, the way toBrowseItem makes one of a directory station. */
        @JvmStatic
        fun toBrowseItem(station: Station, index: Int, now: Long, version: String): BrowseItem = BrowseItem(
            station.stationId,
            StationType.RADIO,
            station.name,
            station.genre,
            station.logo?.ifBlank { null },
            station.uriString,
            null,
            null,
            station.languageHint?.substringBefore(','),
            station.genre,
            listOfNotNull(station.genre2, station.genre3).joinToString(",").ifEmpty { null },
            null,
            station.stationId,
            null,
            null,
            (-index).toDouble(),
            now,
            version,
            emptySet<String>(),
            emptyMap<String, Float>(),
            0f,
        )

        /**
         * The rows of current followed by those of each list, in order, each row once: a row
         * equal to an earlier one is dropped.
         */
        @JvmStatic
        fun merge(current: List<*>, vararg lists: List<*>): List<Any?> {
            val merged = LinkedHashSet<Any?>(current)
            lists.forEach { merged.addAll(it) }
            return ArrayList(merged)
        }

        /*
         * BackgroundTask3 2's cached artist lookup (cached under key, kept for a duration, combined
         * with a list). No code of the program builds that kind, and the cache is missing.
         */
        @JvmStatic
        fun cached(key: String, task: RepositoryTask): Any =
            throw UnsupportedOperationException("ContentRepository.cached: not in the first commit")

        @JvmStatic
        fun withDuration(duration: Int, value: Any?): Any =
            throw UnsupportedOperationException("ContentRepository.withDuration: not in the first commit")

        @JvmStatic
        fun combine(value: Any?, list: List<*>): Any =
            throw UnsupportedOperationException("ContentRepository.combine: not in the first commit")

        /** A station as a browse row; rows earlier in the source's order score higher. */
        @JvmStatic
        fun toBrowseItem(station: RadioStation, index: Int, now: Long, version: String): BrowseItem = BrowseItem(
            station.appStationId,
            StationType.RADIO,
            station.name,
            station.country ?: station.primaryGenre,
            station.imageUrl,
            station.streamUrl,
            null,
            station.countryCode,
            station.languageCodes.firstOrNull()?.toString(),
            station.primaryGenre,
            station.secondaryGenres.joinToString(",").ifEmpty { null },
            station.sourceType.name,
            station.sourceStationId,
            null,
            null,
            (-index).toDouble(),
            now,
            version,
            emptySet<String>(),
            emptyMap<String, Float>(),
            0f,
        )
    }
}
