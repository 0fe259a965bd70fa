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

    companion object {
        private const val TAG = "PodcastBrowseSearchRequestHandler"
        private const val CONTENT_SCOPE      = "podcast_remote_search"
        private const val CONTENT_KEY_PREFIX = "podcast_remote_search_v1"
    }

    private val variant: Int

    private var migrations: List<DataMigration<Any?>>? = null
    private var cleanups: ArrayList<Any?>? = null

    private var repository: MediaLibraryRepository? = null

    private var handler: PodcastSearchHandler? = null
    private var query: String? = null
    private var country: String? = null
    private var language: String? = null
    private var excludedIds: Set<Any?>? = null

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

    constructor(repository: MediaLibraryRepository) {
        variant = 1
        this.repository = repository
    }

    constructor(migrations: List<DataMigration<Any?>>, cleanups: ArrayList<Any?>) {
        variant = 0
        this.migrations = migrations
        this.cleanups = cleanups
    }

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

    private suspend fun runMigrations(data: Any?): Any? {
        var current = data
        // Migrations run in list order, and each applied one receives the output of the previous
        // one. Those whose check fails are skipped and leave the data unchanged.
        for (migration in migrations!!) {
            if (migration.shouldMigrate(current)) {
                cleanups!!.add(suspend { migration.cleanUp() })
                current = migration.migrate(current)
            }
        }
        return current
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun buildLibrary(scope: CoroutineScope): LibrarySnapshot {
        val repository = repository!!
        // Both loads start before either is awaited, so they run concurrently.
        val tracksLoad = scope.async(block = LibraryLoadCoroutine(repository, null, 6))
        val settingsLoad = scope.async(block = LibraryLoadCoroutine(repository, null, 5))
        val tracks = tracksLoad.await() as List<Track>
        val settings = settingsLoad.await() as LibrarySettings
        val rules = settings.rules

        val merged = tracks.map { track ->
            var trackNumber = track.trackNumber
            val override = track.path?.let { settings.overrides[PathKeys.normalize(it)] }
            val stats = settings.playStats[TrackId(track.id)]
            var artist = LibraryRules.clean(override?.artist)
            val overrideTrackNumber = override?.trackNumber?.trim()?.toIntOrNull()
            // Track numbers carry the disc number in the thousands.
            val disc = if (trackNumber >= 1000) trackNumber / 1000 else 0
            // Keeps the disc part of the stored number and swaps only the track part; a negative
            // override becomes 0. Example: stored 2005 with override "7" gives 2 * 1000 + 7 =
            // 2007.
            val combinedTrackNumber = overrideTrackNumber?.let { disc * 1000 + it.coerceAtLeast(0) }
            val title = LibraryRules.clean(override?.title) ?: track.title
            // displayArtist is taken before artist falls back to albumArtist, so the album-artist
            // fallback never reaches the display artist.
            val displayArtist = artist ?: track.artist
            if (artist == null) {
                artist = track.albumArtist
            }
            val album = LibraryRules.clean(override?.album) ?: track.album
            val year = override?.year?.trim()?.toIntOrNull() ?: track.year
            if (combinedTrackNumber != null) {
                trackNumber = combinedTrackNumber
            }
            val genre = LibraryRules.clean(override?.genre) ?: track.genre
            Track(
                track.id, track.displayName, track.storagePath, title, track.mimeType, track.albumId,
                displayArtist, track.artistId, album, artist, track.duration, year, trackNumber,
                track.dateModified, track.isFavorite, track.path, genre,
                stats?.playCount ?: track.playCount, stats?.lastPlayed ?: track.lastPlayed, track.dateAdded
            )
        }

        val notExcluded = merged.filter { track ->
            rules.none { it.type == RuleType.EXCLUDE && LibraryRules.matches(it, track) }
        }
        val includeRules = rules.filter { it.type == RuleType.INCLUDE }
        val included = if (includeRules.isEmpty()) {
            notExcluded
        } else {
            notExcluded.filter { track -> includeRules.any { LibraryRules.matches(it, track) } }
        }
        // When the include rules match nothing, fall back to everything that is not excluded.
        val selected = if (included.isEmpty()) {
            // With no source tracks the result is empty. Otherwise every non-excluded track is
            // used.
            if (tracks.isEmpty()) emptyList() else notExcluded
        } else {
            included
        }
        // minDuration is inclusive.
        val playable = selected.filter { it.duration >= settings.minDuration }
        val songs = playable.map { TrackMapper.toSong(it) }

        // Keep one track per storage path (or id), preferring the most recently modified one.
        val newest = LinkedHashMap<String, Track>()
        for (track in playable) {
            // Paths are trimmed and lowercased with Locale.ROOT so case-only differences collapse
            // to one key. Blank or missing paths fall back to the track id.
            val storageKey = track.storagePath?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() }
            val key = if (storageKey != null) "storage:$storageKey" else "id:${track.id}"
            val existing = newest[key]
            // The comparison is strict, so a later track with the same dateModified replaces the
            // earlier one. The map still keeps the position where each key was first inserted.
            if (existing != null && track.dateModified < existing.dateModified) {
                continue
            }
            newest[key] = track
        }
        val uniqueSongs = newest.values.toList().map { TrackMapper.toSong(it) }

        val albums = uniqueSongs.groupBy { AlbumKey(it.album.key) }.map { (albumKey, albumSongs) ->
            val first = albumSongs.first()
            val info = first.album
            val title = info.title
            val albumArtist = first.albumArtist
            Album(
                albumKey.value,
                info.id,
                title,
                albumArtist,
                albumSongs.map { ArtistKey(it.artist.key) }.distinct(),
                albumSongs.map { TrackId(it.id) }.distinct(),
                first.year,
                albumSongs.size,
                albumSongs.maxOfOrNull { it.trackNumber } ?: 0,
                first.dateAdded,
                "${albumArtist.name}_$title",
                albumSongs.sumOf { it.duration },
                albumSongs.maxOfOrNull { it.dateModified } ?: 0L
            )
        }

        val songsById = uniqueSongs.associateBy { TrackId(it.id) }

        // Throws if any album has no artist.
        val artists = albums.groupBy { ArtistKey(requireNotNull(it.artist).key) }.map { (artistKey, artistAlbums) ->
            val key = artistKey.value
            // Prefer the longest name, then the alphabetically first one.
            val name = artistAlbums.mapNotNull { it.artist?.name }.reduce { best, candidate ->
                if (candidate.length > best.length || candidate.length >= best.length && candidate < best) candidate else best
            }
            val songIds = artistAlbums.flatMap { it.songIds }.distinct()
            // Takes the id from the first song, in song-id order, whose own artist key matches
            // this artist.
            val artistId = songIds.asSequence().mapNotNull { songsById[it] }.firstNotNullOfOrNull { song ->
                if (song.artist.key == key) song.artist.id else null
            }
            val albumKeys = artistAlbums.map { AlbumKey(it.key) }.distinct()
            val albumId = artistAlbums.firstNotNullOfOrNull { it.id }
            Artist(key, name, artistId, albumKeys, songIds, name, albumId)
        }

        val paths = playable.mapNotNull { track ->
            val path = (track.path ?: track.storagePath)?.takeUnless { it.isBlank() }
            if (path != null) TrackId(track.id) to PathKeys.normalize(path) else null
        }.toMap()
        return LibrarySnapshot(songs, albums, artists, paths)
    }

    private suspend fun searchRemote(scope: CoroutineScope) {
        val handler = handler!!
        val query = query!!
        // A cancellation during this pause ends the search before any request is sent.
        delay(120L)
        val startedAt = System.currentTimeMillis()
        val result = runCatching {
            PodcastAppleApi(handler.apiClient!!).search(query, country!!, language!!)
        }
        val error = result.exceptionOrNull()
        val apiUnavailable = if (error != null) {
            var cause: Throwable? = error
            // Walks the whole cause chain, so a wrapped temporary-unavailable exception still
            // marks the API as unavailable.
            while (cause != null && cause !is PodcastAppleApiTemporarilyUnavailableException) {
                cause = cause.cause
            }
            AppLog.w(TAG, "remote podcast search failed query=".plus(query), error)
            cause != null
        } else {
            false
        }
        val podcasts = result.getOrDefault(emptyList())
        // An empty result while the API is still cooling down counts as unavailable.
        val temporaryUnavailable =
            if (podcasts.isEmpty() && System.currentTimeMillis() < PodcastSearchApi.rateLimitUntil) true else apiUnavailable
        val items = handler.buildSearchResults(query, CONTENT_SCOPE, CONTENT_KEY_PREFIX, podcasts)
            .filter { it.id !in excludedIds!! }
        val elapsed = System.currentTimeMillis() - startedAt
        AppLog.d(
            TAG,
            "remote podcast search loaded query=$query items=${items.size} temporaryUnavailable=$temporaryUnavailable elapsedMs=$elapsed"
        )
        // Results are delivered only while the scope is active and the query is still current, so
        // a slower earlier search never overwrites a newer one.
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
