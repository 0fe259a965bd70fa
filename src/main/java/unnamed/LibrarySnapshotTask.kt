/*
 * Builds a catalog snapshot from the media store. invoke reads every music row in the default sort
 * order and turns each row into a TrackEntity through toTrack. It then collects the distinct album
 * and artist references and adds the repository's user playlists. toTrack reads columns by name
 * through two helpers that tolerate absent columns, and it guards the R-only genre and bitrate
 * columns by SDK version.
 */
package unnamed

import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the device's music from the media store into a [LocalMusicPlatformCatalogSnapshot]: one
 * [TrackEntity] a row, the albums and artists those rows name (first seen first), and the user
 * playlists of the repository.
 */
class LibrarySnapshotTask(
    private val repository: LibraryRepository,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val songs = ArrayList<TrackEntity>()
        // A null projection asks for every column. Only rows flagged as music are read, so a
        // podcast not also flagged as music is left out. With a null cursor, songs stays empty but
        // the playlists are still loaded.
        val cursor = repository.context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
            MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER,
        )
        cursor?.use { while (it.moveToNext()) songs.add(toTrack(it)) }
        // distinct keeps the first of each group of equal Refs, so albums and artists follow
        // cursor order.
        val albums = songs.map { it.album }.distinct()
        val artists = songs.map { it.artist }.distinct()
        val playlists = repository.loadPlaylistData().userPlaylists
        return LocalMusicPlatformCatalogSnapshot(songs, albums, artists, playlists)
    }

    private fun toTrack(cursor: Cursor): TrackEntity {
        // GENRE_ID, GENRE and BITRATE are read only on R and later. Below that, the genre id and
        // name are null and the bitrate is 0.
        val genreId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) longOrNull(cursor, MediaStore.Audio.AudioColumns.GENRE_ID) else null
        return TrackEntity(
            id = longOrNull(cursor, MediaStore.Audio.Media._ID) ?: 0L,
            title = string(cursor, MediaStore.Audio.Media.TITLE),
            data = string(cursor, MediaStore.Audio.Media.DATA),
            album = TrackEntity.Ref(longOrNull(cursor, MediaStore.Audio.Media.ALBUM_ID), string(cursor, MediaStore.Audio.Media.ALBUM)),
            artist = TrackEntity.Ref(longOrNull(cursor, MediaStore.Audio.Media.ARTIST_ID), string(cursor, MediaStore.Audio.Media.ARTIST)),
            genre = TrackEntity.Ref(genreId, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) string(cursor, MediaStore.Audio.AudioColumns.GENRE) else null),
            dateAdded = longOrNull(cursor, MediaStore.Audio.Media.DATE_ADDED) ?: 0L,
            dateModified = longOrNull(cursor, MediaStore.Audio.Media.DATE_MODIFIED) ?: 0L,
            year = (longOrNull(cursor, MediaStore.Audio.Media.YEAR) ?: 0L).toInt(),
            // TRACK holds the disc in its thousands, e.g. 2005 is disc 2, track 5.
            trackNumber = ((longOrNull(cursor, MediaStore.Audio.Media.TRACK) ?: 0L) % 1000L).toInt(),
            duration = longOrNull(cursor, MediaStore.Audio.Media.DURATION) ?: 0L,
            size = longOrNull(cursor, MediaStore.Audio.Media.SIZE) ?: 0L,
            composer = string(cursor, MediaStore.Audio.Media.COMPOSER),
            mimeType = string(cursor, MediaStore.Audio.Media.MIME_TYPE),
            bitrate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) (longOrNull(cursor, MediaStore.Audio.AudioColumns.BITRATE) ?: 0L).toInt() else 0,
        )
    }

    /**
     * Returns null for an absent column or a null value, which lets each caller choose its default
     * with ?:.
     */
    private fun longOrNull(cursor: Cursor, column: String): Long? {
        val index = cursor.getColumnIndex(column)
        return if (index < 0 || cursor.isNull(index)) null else cursor.getLong(index)
    }

    private fun string(cursor: Cursor, column: String): String? {
        val index = cursor.getColumnIndex(column)
        // Unlike longOrNull, this checks only for an absent column, so a null value comes back as
        // whatever getString returns.
        return if (index < 0) null else cursor.getString(index)
    }
}
