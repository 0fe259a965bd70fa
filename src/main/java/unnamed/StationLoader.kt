/*
 * Library lookup used as a suspending function, with the variant choosing the result. Variants 0
 * and 2 and above both build a LibraryRepository from the application instance and run
 * LibrarySnapshotTask inside coroutineScope. Variant 0 then maps the snapshot's tracks to Song2
 * rows.
 */
package unnamed

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication
import java.util.Objects
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope

/**
 * Variant 0 maps the library snapshot's tracks to [Song2] rows, variant 1 reports whether
 * the given number is positive, and any other variant returns the raw snapshot.
 */
class StationLoader(
    private val variant: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(arg: Any?): Any? = when (variant) {
        0 -> loadStations()
        // For example, 3 gives true, while 0 or -2 gives false. A non-number argument fails the
        // cast.
        1 -> (arg as Number).toInt() > 0
        else -> loadSnapshot()
    }

    suspend fun loadStations(): List<Song2> {
        val repository = LibraryRepository(Objects.requireNonNull(MusicPlayerApplication.getInstance()))
        val snapshot = coroutineScope(LibrarySnapshotTask(repository, null) as suspend CoroutineScope.() -> Any?) as LocalMusicPlatformCatalogSnapshot
        @Suppress("UNCHECKED_CAST")
        return (snapshot.songs as Iterable<TrackEntity>).map { song ->
            Song2().apply {
                id = song.id
                title = song.title
                path = song.data
                albumName = song.album.name
                // A missing album or artist id becomes 0.
                albumId = song.album.id?.toLong() ?: 0L
                artistName = song.artist.name
                artistId = song.artist.id ?: 0L
                genre = song.genre.name
                // The value is narrowed to Int, so values beyond the Int range wrap.
                dateAddedEpochSeconds = song.dateAdded.toInt()
                dateModified = song.dateModified
                year = song.year
                trackNumber = song.trackNumber
                // Clamps the duration into range, so -5 becomes 0 and anything above Int.MAX_VALUE
                // becomes Int.MAX_VALUE.
                durationMs = song.duration.coerceIn(0L, Int.MAX_VALUE.toLong())
                size = song.size
                composer = song.composer
                mimeType = song.mimeType
                bitrate = song.bitrate
                // Reads the title assigned above in this block, so it must stay after that
                // assignment.
                sortTitle = DurationFormat.sortableTitle(title)
            }
        }
    }

    suspend fun loadSnapshot(): Any? {
        val repository = LibraryRepository(Objects.requireNonNull(MusicPlayerApplication.getInstance()))
        return coroutineScope(LibrarySnapshotTask(repository, null) as suspend CoroutineScope.() -> Any?)
    }
}
