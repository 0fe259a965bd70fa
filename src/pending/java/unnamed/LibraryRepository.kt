package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.atomic.AtomicInteger

/**
 * The local library as the browse screen loads it: the media store snapshot, genres, playlists,
 * the folder root and the overview categories, with a generation counter and a cached value that
 * writers clear when the library changes.
 */
interface LibraryRepository {
    val context: Context
    val prefs: SharedPreferences
    val mediaStore: MediaStoreQuery
    val generation: AtomicInteger
    var cached: Any?

    /** The current time in milliseconds. */
    fun clock(): Long

    suspend fun loadSnapshot(): LocalMusicLibrarySnapshot

    suspend fun loadGenreRows(): List<GenreRow>

    suspend fun loadPlaylistData(): LocalMusicPlaylistSourceSnapshot

    suspend fun loadFolderRoot(): InitialDirResult?

    suspend fun loadOverviewCategories(): List<MediaCategory>

    /** The songs with these ids (SongId or LocalSongId). */
    suspend fun loadSongs(ids: List<*>): List<Song>

    /** What the named database holds for the library, or fallback when it does not exist. */
    fun <T> load(databaseName: String, fallback: T): T

    suspend fun connect(): Any?

    suspend fun deduplicatePodcasts(): Any?

    suspend fun refresh(): Any?
}
