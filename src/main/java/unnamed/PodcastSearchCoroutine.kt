/*
 * Runs one of four suspend jobs, picked by which constructor built the object and dispatched by
 * invoke through variant. One job folds data through data migrations and queues their cleanups,
 * one merges loaded tracks with persisted overrides, stats and filter rules into a library
 * snapshot, one runs a delayed remote podcast search and hands the results to the handler's
 * adapter, and one delegates to repeatOnLifecycle. Each constructor fills only the fields its own
 * job reads and leaves the rest null, so the non-null assertions in each job rely on invoke
 * dispatching to the job the constructor chose.
 */
package unnamed


import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.datastore.core.DataMigration

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog
import com.privelor.jukebox.data.PodcastAppleApiTemporarilyUnavailableException

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Suspend block run with a receiver; [variant] selects which work it does:
 * 0 runs the data migrations, 1 builds the media library snapshot,
 * 2 runs a remote podcast search and 3 keeps [block] running while the lifecycle is in [state].
 */
class PodcastSearchCoroutine : suspend (Any?) -> Any? {

    /**
     * TAG labels the log lines, while CONTENT_SCOPE and CONTENT_KEY_PREFIX are passed to
     * buildSearchResults for the remote search results.
     */
    companion object {
        private const val TAG = "PodcastBrowseSearchRequestHandler"
        private const val CONTENT_SCOPE      = "podcast_remote_search"
        private const val CONTENT_KEY_PREFIX = "podcast_remote_search_v1"
    }

    /**
     * Set to 0 to 3 by the constructors; invoke treats any value other than 0, 1 or 2 as the
     * lifecycle job.
     */
    private val variant: Int

    /**
     * Only the migration job reads these; the cleanups list comes from the caller and is only
     * appended to here.
     */
    private var migrations: List<DataMigration<Any?>>? = null
    private var cleanups: ArrayList<Any?>? = null

    private var repository: LibraryRepository? = null

    /**
     * Only the remote search job reads these; items whose id is in excludedIds are dropped from
     * its results.
     */
    private var handler: PodcastSearchHandler? = null
    private var query: String? = null
    private var country: String? = null
    private var language: String? = null
    private var excludedIds: Set<Any?>? = null

    /**
     * Only the lifecycle job reads these, and scope is stored but never read.
     */
    private var lifecycle: Lifecycle? = null
    private var state: Lifecycle.State? = null
    private var scope: CoroutineScope? = null
    private var block: (suspend CoroutineScope.() -> Unit)? = null

    constructor(
        handler: PodcastSearchHandler,
        query: String,
        country: String,
        language: String,
        excludedIds: Set<Any?>
    ) {
        variant = 2
        this.handler = handler
        this.query = query
        this.country = country
        this.language = language
        this.excludedIds = excludedIds
    }

    constructor(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit
    ) {
        variant = 3
        this.lifecycle = lifecycle
        this.state = state
        this.scope = scope
        this.block = block
    }

    constructor(repository: LibraryRepository) {
        variant = 1
        this.repository = repository
    }

    constructor(migrations: List<DataMigration<Any?>>, cleanups: ArrayList<Any?>) {
        variant = 0
        this.migrations = migrations
        this.cleanups = cleanups
    }

    /**
     * The receiver is the data to migrate for variant 0 and must be a CoroutineScope for variants
     * 1 and 2, or the cast throws; variant 3 ignores it, and variants 2 and 3 return Unit.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (variant) {
        0 -> runMigrations(receiver)
        1 -> buildLibrary(receiver as CoroutineScope)
        2 -> {
            searchRemote(receiver as CoroutineScope)
            Unit
        }
        else -> {
            repeatInState()
            Unit
        }
    }

    /**
     * Each migration sees the output of the last one that applied, and a cleanup is queued only
     * for applied migrations, in the order they ran; cleanups are queued here but not run, and a
     * throwing migrate leaves the earlier ones queued.
     */
    private suspend fun runMigrations(data: Any?): Any? {
        var current = data
        for (migration in migrations!!) {
            if (migration.shouldMigrate(current)) {
                cleanups!!.add(suspend { migration.cleanUp() })
                current = migration.migrate(current)
            }
        }
        return current
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun buildLibrary(scope: CoroutineScope): LocalMusicLibrarySnapshot {
        val repository = repository!!
        // Both loads start before either is awaited, so they run concurrently in the given scope.
        val tracksLoad = scope.async { LibraryLoadingCoroutine(repository, 6)() }
        val settingsLoad = scope.async { LibraryLoadingCoroutine(repository, 5)() }
        val tracks = tracksLoad.await() as List<LocalMusicSongRecord>
        val settings = settingsLoad.await() as LocalMusicPersistedSnapshot
        val rules = settings.visibilityRules as List<MediaSourceProvider>

        val merged = tracks.map { track ->
            var trackNumber = track.encodedTrackNumber
            // Overrides are found by normalized legacy path, so a track without a legacy path gets
            // no title, artist, album, year, track or genre override.
            val override = track.legacyPath?.let { (settings.metadataOverridesByPath as Map<String, SongOverride>)[MetaOverrideKeys.normalize(it)] }
            val stats = (settings.playStatsBySongId as Map<LocalSongId, LocalMusicPlayStats>)[LocalSongId(track.mediaStoreId)]
            // Without an artist override, the display artist falls back to the track's artist
            // name, while the artist field falls back to the album artist name.
            var artist = PlayerReducer.trimToNull(override?.artist)
            val overrideTrackNumber = override?.trackNumber?.trim()?.toIntOrNull()
            // Track numbers carry the disc number in the thousands.
            val disc = if (trackNumber >= 1000) trackNumber / 1000 else 0
            // For stored number 2005 and override "7", disc is 2 and the result is 2007, and an
            // override of "-3" gives 2000. A stored 12 gives disc 0 and 7, and an unparsable
            // override keeps the stored number.
            val combinedTrackNumber = overrideTrackNumber?.let { disc * 1000 + it.coerceAtLeast(0) }
            val title = PlayerReducer.trimToNull(override?.title) ?: track.title
            val displayArtist = artist ?: track.artistName
            if (artist == null) {
                artist = track.albumArtistName
            }
            val album = PlayerReducer.trimToNull(override?.album) ?: track.albumTitle
            val year = override?.year?.trim()?.toIntOrNull() ?: track.year
            if (combinedTrackNumber != null) {
                trackNumber = combinedTrackNumber
            }
            val genre = PlayerReducer.trimToNull(override?.genre) ?: track.genreName
            LocalMusicSongRecord(
                track.mediaStoreId, track.contentUri, track.storageKey, title, track.displayName, track.artistMediaStoreId,
                displayArtist, track.albumMediaStoreId, album, artist, track.durationMs, year, trackNumber,
                track.dateAddedEpochSeconds, track.isPodcast, track.legacyPath, genre,
                stats?.playCount ?: track.playCount, stats?.lastPlayedEpochMillis ?: track.lastPlayedEpochMillis, track.fileSizeBytes
            )
        }

        // An exclude rule match removes a track even when an include rule would also match it.
        val notExcluded = merged.filter { track ->
            rules.none { (it as MediaSourceProvider).mediaSource == FilterMode.EXCLUDE && PlayerReducer.matchesFilter(it, track) }
        }
        val includeRules = rules.filter { (it as MediaSourceProvider).mediaSource == FilterMode.INCLUDE }
        val included = if (includeRules.isEmpty()) {
            notExcluded
        } else {
            notExcluded.filter { track -> includeRules.any { PlayerReducer.matchesFilter(it, track) } }
        }
        // When the include rules match nothing, fall back to everything that is not excluded.
        val selected = if (included.isEmpty()) {
            if (tracks.isEmpty()) emptyList() else notExcluded
        } else {
            included
        }
        // Tracks shorter than the minimum duration are dropped, and songs is built before the
        // deduplication below, so the snapshot's song list can still hold several tracks for one
        // storage path.
        val playable = selected.filter { it.durationMs >= settings.minimumDurationMs }
        val songs = playable.map { PodcastDomainMapper.toTrackInfo(it) }

        // Keep one track per storage path (or id), preferring the most recently modified one.
        val newest = LinkedHashMap<String, LocalMusicSongRecord>()
        // Keys are the trimmed, lowercased storage key, so " A/x.mp3" and "a/x.mp3" collide, and a
        // blank key falls back to the id. On equal dateAdded the later track wins, and the key
        // keeps its first-seen position.
        for (track in playable) {
            val storageKey = track.storageKey?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() }
            val key = if (storageKey != null) "storage:$storageKey" else "id:${track.mediaStoreId}"
            val existing = newest[key]
            if (existing != null && track.dateAddedEpochSeconds < existing.dateAddedEpochSeconds) {
                continue
            }
            newest[key] = track
        }
        val uniqueSongs = newest.values.toList().map { PodcastDomainMapper.toTrackInfo(it) }

        // The first song of each album group supplies its id, name, album artist, year and date
        // added. The track count is the group size and the highest track number defaults to 0.
        val albums = uniqueSongs.groupBy { it.album.key }.map { (albumKey, albumSongs) ->
            val first = albumSongs.first()
            val info = first.album
            val title = info.name
            val albumArtist = first.albumArtist
            Album(
                albumKey,
                info.id,
                title,
                albumArtist,
                albumSongs.map { it.artist.key }.distinct(),
                albumSongs.map { LocalSongId(it.id) }.distinct(),
                first.year,
                albumSongs.size,
                albumSongs.maxOfOrNull { it.trackNumber } ?: 0,
                first.dateAdded,
                "${albumArtist.name}_$title",
                albumSongs.sumOf { it.duration },
                albumSongs.maxOfOrNull { it.dateModified } ?: 0L
            )
        }

        val songsById = uniqueSongs.associateBy { LocalSongId(it.id) }

        // requireNotNull throws if any album lacks an artist, which also keeps each reduce below
        // from seeing an empty list.
        val artists = albums.groupBy { requireNotNull(it.artist).key }.map { (artistKey, artistAlbums) ->
            val key = artistKey
            // Prefer the longest name, then the alphabetically first one.
            val name = artistAlbums.mapNotNull { it.artist?.name }.reduce { best, candidate ->
                if (candidate.length > best.length || candidate.length >= best.length && candidate < best) candidate else best
            }
            val songIds = artistAlbums.flatMap { it.songIds }.distinct()
            // The artist id comes from the first of the artist's songs whose own artist key
            // matches, so it stays null when only album artist credits link the songs.
            val artistId = songIds.asSequence().mapNotNull { songsById[it] }.firstNotNullOfOrNull { song ->
                if (song.artist.key == key) song.artist.id else null
            }
            val albumKeys = artistAlbums.map { ShowKey(it.key) }.distinct()
            val albumId = artistAlbums.firstNotNullOfOrNull { it.numericId }
            Artist(key, name, artistId, albumKeys, songIds, name, albumId)
        }

        // Maps each playable song id to its normalized legacy path, or its storage key when the
        // legacy path is null; blank paths are skipped and a repeated id keeps the last entry.
        val paths = playable.mapNotNull { track ->
            val path = (track.legacyPath ?: track.storageKey)?.takeUnless { it.isBlank() }
            if (path != null) LocalSongId(track.mediaStoreId) to MetaOverrideKeys.normalize(path) else null
        }.toMap()
        return LocalMusicLibrarySnapshot(ArrayList(songs), ArrayList(albums), ArrayList(artists), paths)
    }

    private suspend fun searchRemote(scope: CoroutineScope) {
        val handler = handler!!
        val query = query!!
        // The 120 ms wait is cancellable, so a search whose coroutine is cancelled during it never
        // reaches the resolver.
        delay(120L)
        val startedAt = System.currentTimeMillis()
        // Any failure is captured here and yields an empty podcast list below.
        val result = runCatching {
            PodcastStationResolver(handler.appContext).search(50, query, language!!, country!!)
        }
        val error = result.exceptionOrNull()
        val apiUnavailable = if (error != null) {
            var cause: Throwable? = error
            // Walks the cause chain, so a wrapped temporary unavailability exception still marks
            // the API as unavailable.
            while (cause != null && cause !is PodcastAppleApiTemporarilyUnavailableException) {
                cause = cause.cause
            }
            AppLog.w(TAG, "remote podcast search failed query=".plus(query), error)
            cause != null
        } else {
            false
        }
        val podcasts = result.getOrDefault(emptyList<Any?>())
        // An empty result while the API is still cooling down counts as unavailable.
        val temporaryUnavailable =
            if (podcasts.isEmpty() && System.currentTimeMillis() < PodcastSearchApi.rateLimitUntil) true else apiUnavailable
        val items = handler.buildSearchResults(query, CONTENT_SCOPE, CONTENT_KEY_PREFIX, podcasts)
            .filter { (it as BrowseItem).itemId !in excludedIds!! }
        val elapsed = System.currentTimeMillis() - startedAt
        AppLog.d(
            TAG,
            "remote podcast search loaded query=$query items=${items.size} temporaryUnavailable=$temporaryUnavailable elapsedMs=$elapsed"
        )
        // Results are delivered only while the scope is still active and the handler's current
        // selection still matches this query, so a stale search does not replace newer results.
        if (scope.isActive && handler.matchesSelection(query)) {
            handler.adapter.invoke(RemoteSearchResult(ArrayList(items), temporaryUnavailable))
        }
    }

    private suspend fun repeatInState() {
        // Runs block each time the lifecycle reaches state and cancels it when it drops below,
        // until the lifecycle is destroyed.
        lifecycle!!.repeatOnLifecycle(state!!, block!!)
    }
}
