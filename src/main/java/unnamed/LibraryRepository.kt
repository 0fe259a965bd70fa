/*
 * Loads the local library for the browse screen. loadSnapshot builds the media store snapshot
 * under a mutex and stores it with the generation it was built for, so a later call reuses it
 * until the generation moves on. loadSongs resolves ids against that snapshot. The genre, folder
 * and overview loads each run a new LibraryLoadingCoroutine of their own kind and cast what it
 * returns. load reads the app's side databases read-only with a fallback, refresh queries the
 * media store directly, and loadPlaylistData reads the playlist store.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.provider.MediaStore
import androidx.preference.PreferenceManager
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The local library as the browse screen loads it: the media store snapshot, genres, playlists,
 * the folder root and the overview categories. The snapshot is kept until a writer bumps
 * [generation] and clears [cached].
 */
class LibraryRepository(context: Context) {
    /**
     * Holds the application context rather than the one passed in, so a long-lived repository
     * keeps no activity alive. The preferences, the media store query and the database paths all
     * use it.
     */
    val context: Context = context.applicationContext
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context)
    val mediaStore: MediaStoreQuery = MediaStoreQuery(this.context.contentResolver)
    /**
     * Starts at 0. loadSnapshot compares it with the number stored in cached, so incrementing it
     * makes the kept snapshot stale even if cached is not cleared.
     */
    val generation: AtomicInteger = AtomicInteger()

    /** The last snapshot with the generation it was built for, as a Pair, or null. */
    @Volatile
    var cached: Any? = null
    /**
     * Serializes loadSnapshot. When two callers both find no usable snapshot, the second waits and
     * then finds the first one's result, so only one snapshot is built.
     */
    private val snapshotLock = Mutex()

    /** The current time in seconds, the unit of the songs' date added. */
    fun clock(): Long = System.currentTimeMillis() / 1000L

    suspend fun loadSnapshot(): LocalMusicLibrarySnapshot = snapshotLock.withLock {
        // The generation is read before the build. If a writer bumps it during the build, the
        // snapshot is stored under the older number. For example, the build reads 3, a writer
        // bumps the generation to 4, and cached becomes (3, s). The next call sees 4 != 3 and
        // rebuilds.
        val current = generation.get()
        val kept = cached as? Pair<*, *>
        // A null cached value, a value that is not a Pair, or a pair from another generation falls
        // through to a rebuild. first is a boxed Int compared with equals.
        if (kept != null && kept.first == current) {
            return@withLock kept.second as LocalMusicLibrarySnapshot
        }
        // The build runs while the mutex is held. The cast assumes this kind of
        // LibraryLoadingCoroutine returns a LocalMusicLibrarySnapshot.
        val snapshot = LibraryLoadingCoroutine(this@LibraryRepository, 4)() as LocalMusicLibrarySnapshot
        cached = Pair(current, snapshot)
        snapshot
    }

    /**
     * Unlike loadSnapshot, these loads keep nothing: each call builds and runs a new
     * LibraryLoadingCoroutine. The folder root may come back null.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadGenreRows(): List<GenreRow> = LibraryLoadingCoroutine(this, 1)() as List<GenreRow>

    suspend fun loadFolderRoot(): InitialDirResult? = LibraryLoadingCoroutine(this, 0)() as InitialDirResult?

    @Suppress("UNCHECKED_CAST")
    suspend fun loadOverviewCategories(): List<MediaCategory> = LibraryLoadingCoroutine(this, 2)() as List<MediaCategory>

    /** The user playlists and favourites of local_playlist_store.db, with the built-in playlists' titles. */
    fun loadPlaylistData(): LocalMusicPlaylistSourceSnapshot {
        val store = LocalPlaylistStore.getInstance()
        // Runs before any read, so the summaries, item refs and favourites below are read after
        // the store's import step.
        store.ensureImported()
        val playlists = store.getPlaylistSummaryRows().map { row ->
            UserPlaylist().apply {
                id = row.id
                name = row.name
                // Each playlist's members come from a separate item-ref query for that playlist's
                // id.
                members = toMembers(store.getPlaylistItemRefs(row.id))
            }
        }
        val labels = PlaylistLabels(
            context.getString(R.string.podcasts_title),
            context.getString(R.string.local_music_playlist_recently_added),
            context.getString(R.string.local_music_playlist_most_played),
            context.getString(R.string.fav_title),
        )
        // Songs added within the last two weeks count as recently added.
        return LocalMusicPlaylistSourceSnapshot(playlists, toMembers(store.favoriteRefs), 14L * 24L * 3600L, labels)
    }

    /**
     * The reference's song id and file path carry over to the member, and the file path becomes
     * its key.
     */
    private fun toMembers(refs: List<FavoriteRef>): List<UserPlaylistMember> = refs.map { ref ->
        UserPlaylistMember().apply {
            songId = ref.songId
            key = ref.filePath
        }
    }

    /** The songs with these ids (LocalSongId or SongId), in the order asked, leaving out ids not in the library. */
    suspend fun loadSongs(ids: List<*>): List<Song> {
        // This may trigger a snapshot rebuild. If the snapshot held two songs with one id,
        // associateBy would keep the later one.
        @Suppress("UNCHECKED_CAST")
        val byId = (loadSnapshot().songs as List<Song>).associateBy { it.id }
        // mapNotNull drops ids of any other type and ids missing from the map, and keeps the
        // caller's order. An id asked twice yields its song twice.
        return ids.mapNotNull { id ->
            when (id) {
                is LocalSongId -> byId[id.value]
                is SongId -> byId[id.id]
                else -> null
            }
        }
    }

    /**
     * What the named database holds for the library: the tag overrides of meta_overrides.db, the
     * include and exclude paths of inclexcl.db, the play counts of play_count.db. A database that
     * does not exist or cannot be read gives fallback.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> load(databaseName: String, fallback: T): T {
        // When the database file was never created, the exists check returns fallback without
        // opening anything.
        val file = context.getDatabasePath(databaseName)
        if (!file.exists()) return fallback
        return try {
            // The database is opened read-only, and use closes it and each cursor even when a read
            // throws. The result is cast to T unchecked, so the caller's fallback type must match
            // what the named database yields.
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                when (databaseName) {
                    "meta_overrides.db" -> db.query("meta_song_overrides", null, null, null, null, null, null).use { c ->
                        buildList {
                            while (c.moveToNext()) {
                                add(SongOverride().apply {
                                    // Each override column is read by name. getColumnIndexOrThrow
                                    // throws for an absent column, and the catch below turns that
                                    // into fallback.
                                    filePath = c.getString(c.getColumnIndexOrThrow("file_path"))
                                    title = c.getString(c.getColumnIndexOrThrow("override_title"))
                                    artist = c.getString(c.getColumnIndexOrThrow("override_artist"))
                                    album = c.getString(c.getColumnIndexOrThrow("override_album"))
                                    genre = c.getString(c.getColumnIndexOrThrow("override_genre"))
                                    year = c.getString(c.getColumnIndexOrThrow("override_year"))
                                    trackNumber = c.getString(c.getColumnIndexOrThrow("override_track_number"))
                                })
                            }
                        }
                    }
                    // Type 0 includes a path, type 1 excludes it.
                    "inclexcl.db" -> db.query("inclexcl", arrayOf("path", "type"), null, null, null, null, null).use { c ->
                        buildList {
                            while (c.moveToNext()) {
                                // Any type value other than 1, not only 0, is read as INCLUDE.
                                add(ModedPath(c.getString(0), if (c.getInt(1) == 1) FilterMode.EXCLUDE else FilterMode.INCLUDE))
                            }
                        }
                    }
                    "play_count.db" -> db.query("play_count", arrayOf("_id", "play_count", "time_played"), null, null, null, null, null).use { c ->
                        buildMap {
                            while (c.moveToNext()) {
                                // Columns are read by position in the projection: _id, then
                                // play_count, then time_played. put overwrites, so a repeated _id
                                // keeps its last row.
                                put(LocalSongId(c.getLong(0)), LocalMusicPlayStats(c.getInt(1), c.getLong(2)))
                            }
                        }
                    }
                    else -> fallback
                } as T
            }
        } catch (e: Exception) {
            // Any exception from opening or reading, such as a missing table or column, gives
            // fallback.
            fallback
        }
    }

    /** Every music and podcast track of the media store, as the library snapshot reads them. */
    fun refresh(): List<LocalMusicSongRecord> {
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // The GENRE column exists only from Android R. Below that it is left out, and every
        // record's genre is null.
        val genreColumn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) MediaStore.Audio.Media.GENRE else null
        // listOfNotNull drops the genre column when it is null, so older versions ask only for the
        // columns they have.
        val projection = listOfNotNull(
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ALBUM, "album_artist", MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.TRACK, MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.IS_PODCAST,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE, genreColumn,
        ).toTypedArray()
        // A row is read when it is flagged as either music or podcast.
        val selection = "${MediaStore.Audio.Media.IS_MUSIC} != 0 OR ${MediaStore.Audio.Media.IS_PODCAST} != 0"
        // When the provider returns no cursor, the result is an empty list.
        val cursor = mediaStore.resolver.query(uri, projection, selection, null, null) ?: return emptyList()
        return cursor.use { c ->
            fun text(column: String): String? = c.getColumnIndex(column).takeIf { it >= 0 && !c.isNull(it) }?.let(c::getString)
            fun number(column: String): Long? = c.getColumnIndex(column).takeIf { it >= 0 && !c.isNull(it) }?.let(c::getLong)
            buildList {
                while (c.moveToNext()) {
                    // A row without an id is skipped, since its content uri is built from the id.
                    val id = number(MediaStore.Audio.Media._ID) ?: continue
                    val path = text(MediaStore.Audio.Media.DATA)
                    // The path is passed twice, as the third and sixteenth arguments. A missing
                    // title becomes an empty string, and missing duration, year, track, date added
                    // and size become 0. TRACK is passed whole, and year and track are narrowed to
                    // Int. The constants 0 and 0L fill two positions that the media store is not
                    // read for.
                    add(LocalMusicSongRecord(
                        id, ContentUris.withAppendedId(uri, id).toString(), path,
                        text(MediaStore.Audio.Media.TITLE).orEmpty(), text(MediaStore.Audio.Media.DISPLAY_NAME),
                        number(MediaStore.Audio.Media.ARTIST_ID), text(MediaStore.Audio.Media.ARTIST),
                        number(MediaStore.Audio.Media.ALBUM_ID), text(MediaStore.Audio.Media.ALBUM), text("album_artist"),
                        number(MediaStore.Audio.Media.DURATION) ?: 0L, (number(MediaStore.Audio.Media.YEAR) ?: 0L).toInt(),
                        (number(MediaStore.Audio.Media.TRACK) ?: 0L).toInt(), number(MediaStore.Audio.Media.DATE_ADDED) ?: 0L,
                        (number(MediaStore.Audio.Media.IS_PODCAST) ?: 0L) != 0L, path,
                        genreColumn?.let(::text), 0, 0L, number(MediaStore.Audio.Media.SIZE) ?: 0L,
                    ))
                }
            }
        }
    }
}
