/*
 * Reads audio and video metadata from Android's MediaStore through a ContentResolver, which is the
 * only state and is fixed at construction. queryTracksByIds builds an "_id IN (?,?,...)" query
 * over external audio media and turns each row into a LocalPlaybackItem through fromCursor.
 * fromCursor relies on the null-tolerant column helpers and fills missing values with fallbacks.
 * queryGenreSongIds lists the song ids in one genre, and queryVideoThumbnail returns a raw cursor
 * for the caller to consume and close.
 */
package unnamed;

import kotlin.io.CloseableKt;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MediaStoreQuery implements ThumbnailCursorSource {
    public static final String[] NAME_PROJECTION;
    /**
     * Used as the projection in queryGenreSongIds.
     */
    public static final String[] ID_PROJECTION;
    /**
     * Used as the projection in queryVideoThumbnail.
     */
    public static final String[] DATA_PROJECTION;
    public final ContentResolver resolver;

    static {
        NAME_PROJECTION = new String[]{"_id", "name"};
        ID_PROJECTION = new String[]{"_id"};
        DATA_PROJECTION = new String[]{"_data"};
    }

    public MediaStoreQuery(Context context, int variant) {
        switch (variant) {
            case 2:
                {
                    ContentResolver contentResolver = context.getContentResolver();
                    this.resolver = contentResolver;
                    return;
                }
            default:
                {
                    ContentResolver contentResolver = context.getContentResolver();
                    this.resolver = contentResolver;
                    return;
                }
        }
    }

    public MediaStoreQuery(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Returns 0 both when the column is absent (getColumnIndex gives -1) and when its value is SQL
     * NULL, so callers cannot tell a stored 0 from a missing value.
     */
    public static int getIntColumn(Cursor cursor, String key) {
        int columnIndex = cursor.getColumnIndex(key);
        if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
            return cursor.getInt(columnIndex);
        }
        return 0;
    }

    public static long getLongColumn(Cursor cursor, String key) {
        int columnIndex = cursor.getColumnIndex(key);
        if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
            return cursor.getLong(columnIndex);
        }
        return 0L;
    }

    /**
     * Unlike the numeric helpers, this one returns null for an absent column or a NULL value,
     * which lets fromCursor detect the gap and pick a fallback.
     */
    public static String getStringColumn(Cursor cursor, String key) {
        int columnIndex = cursor.getColumnIndex(key);
        if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
            return cursor.getString(columnIndex);
        }
        return null;
    }

    /**
     * Reads only the cursor's current row and never moves the cursor, so the caller must position
     * it on a row first, as the moveToNext loop in queryTracksByIds does.
     */
    public static LocalPlaybackItem fromCursor(Cursor cursor) {
        int track = getIntColumn(cursor, "track");
        // A negative track is clamped to 0 so the disc and track split below never sees a negative
        // number.
        if (track < 0) {
            track = 0;
        }

        String displayName = getStringColumn(cursor, "_display_name");
        String path = getStringColumn(cursor, "_data");
        // On Android 10 (API 29) and later, a missing _data column is rebuilt from relative_path
        // plus the display name; for example, "Music/Album/" and "song.mp3" give
        // "Music/Album/song.mp3". If relative_path is missing too, or the device is older, path
        // stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && path == null) {
            String relativePath = getStringColumn(cursor, "relative_path");
            if (relativePath != null) {
                String fileName;
                if (displayName != null) {
                    fileName = displayName;
                } else {
                    fileName = "";
                }

                path = relativePath.concat(fileName);
            } else {
                path = null;
            }
        }

        long id = getLongColumn(cursor, "_id");
        // Builds the item's content URI by appending _id to the external audio media URI, so id 42
        // yields that URI followed by "/42".
        String contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, getLongColumn(cursor, "_id")).toString();
        // The title falls back from title to the display name, then to "Unknown".
        String titleColumn = getStringColumn(cursor, "title");
        String title;
        if (titleColumn != null) {
            title = titleColumn;
        } else if (displayName != null) {
            title = displayName;
        } else {
            title = "Unknown";
        }

        // The name uses the reverse order of the title: display name first, then title, then
        // "Unknown".
        String name = displayName;
        if (displayName == null) {
            name = getStringColumn(cursor, "title");
            if (name == null) {
                name = "Unknown";
            }
        }

        // The artist id is read directly rather than through getLongColumn so that a missing or
        // NULL value becomes -1 instead of 0.
        int artistIdIndex = cursor.getColumnIndex("artist_id");
        Long artistIdColumn;
        if (artistIdIndex >= 0 && !cursor.isNull(artistIdIndex)) {
            artistIdColumn = cursor.getLong(artistIdIndex);
        } else {
            artistIdColumn = null;
        }

        long artistId;
        if (artistIdColumn != null) {
            artistId = artistIdColumn;
        } else {
            artistId = -1L;
        }

        // A missing artist becomes "<unknown>", which differs from the "Unknown" used for title
        // and name.
        String artistColumn = getStringColumn(cursor, "artist");
        String artist = artistColumn;
        if (artistColumn == null) {
            artist = "<unknown>";
        }

        int albumIdIndex = cursor.getColumnIndex("album_id");
        Long albumIdColumn;
        if (albumIdIndex >= 0 && !cursor.isNull(albumIdIndex)) {
            albumIdColumn = cursor.getLong(albumIdIndex);
        } else {
            albumIdColumn = null;
        }

        long albumId;
        if (albumIdColumn != null) {
            albumId = albumIdColumn;
        } else {
            albumId = -1L;
        }

        String albumColumn = getStringColumn(cursor, "album");
        String album = albumColumn;
        if (albumColumn == null) {
            album = "<unknown>";
        }

        // album_artist is only in the projection when queryTracksByIds gets withAlbumArtist true.
        // Otherwise this always falls back to artist, then to "<unknown>".
        String albumArtistColumn = getStringColumn(cursor, "album_artist");
        String albumArtist;
        if (albumArtistColumn != null) {
            albumArtist = albumArtistColumn;
        } else {
            String fallbackArtist = getStringColumn(cursor, "artist");
            if (fallbackArtist != null) {
                albumArtist = fallbackArtist;
            } else {
                albumArtist = "<unknown>";
            }
        }

        long duration = getLongColumn(cursor, "duration");
        int year = getIntColumn(cursor, "year");
        // The track column packs the disc number into the thousands.
        int trackNumber;
        // For example, track 2005 gives track number 5 and disc 2, while track 7 gives track
        // number 7 and disc 0.
        if (track >= 1000) {
            trackNumber = track % 1000;
        } else {
            trackNumber = track;
        }

        int discNumber;
        if (track >= 1000) {
            discNumber = track / 1000;
        } else {
            discNumber = 0;
        }

        long dateAdded = getLongColumn(cursor, "date_added");
        boolean podcast;
        // Only exactly 1 counts as a podcast; a missing column reads as 0 and so gives false.
        if (getIntColumn(cursor, "is_podcast") == 1) {
            podcast = true;
        } else {
            podcast = false;
        }

        return new LocalPlaybackItem(id, contentUri, path, title, name, artistId, artist, albumId, album, albumArtist, duration, year, trackNumber, discNumber, dateAdded, podcast);
    }

    /**
     * Takes a list of LocalSongId and returns matching tracks, or EmptyList.INSTANCE when the
     * resolver returns no cursor. The query passes no sort order, so the row order is not tied to
     * the order of ids. The flags decide whether album_artist and _data are requested, which
     * changes the fallbacks fromCursor uses.
     */
    public List queryTracksByIds(List ids, boolean withAlbumArtist, boolean withData) {
        try {
            int size = ids.size();
            ArrayList marks = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                marks.add("?");
            }
            // Joins one "?" per id with commas, so three ids give "?,?,?". An empty ids list gives
            // an empty string and a selection of "_id IN ()".
            String placeholders = CollectionUtils.joinToString(marks, ",", null, null, null, 62);
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            java.util.List columns = new java.util.ArrayList<>();
            columns.add("_id");
            columns.add("title");
            columns.add("_display_name");
            columns.add("artist_id");
            columns.add("artist");
            columns.add("album_id");
            columns.add("album");
            columns.add("duration");
            columns.add("year");
            columns.add("track");
            columns.add("date_added");
            columns.add("is_podcast");
            if (withAlbumArtist) {
                columns.add("album_artist");
            }

            // relative_path is requested from API 29 on so that fromCursor can rebuild a path when
            // _data is absent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                columns.add("relative_path");
            }

            // Without withData, the path comes only from relative_path on API 29 and later, and is
            // null on older devices.
            if (withData) {
                columns.add("_data");
            }

            String[] projection = (String[]) java.util.Collections.unmodifiableList(columns).toArray(new String[0]);
            String selection = StringConcat.format("_id IN (", placeholders, ")");
            // Each id's value becomes a decimal string, in the same order as the placeholders, so
            // the n-th "?" binds the n-th id.
            ArrayList selectionArgs = new ArrayList<>(Coroutines.collectionSizeOrDefault((Iterable) ids, 10));
            for (LocalSongId songId : (Iterable<LocalSongId>) ids) {
                selectionArgs.add(String.valueOf(songId.value));
            }

            String[] args = (String[]) selectionArgs.toArray(new String[0]);
            Cursor cursor = this.resolver.query(uri, projection, selection, args, null);
            if (cursor == null) {
                return EmptyList.INSTANCE;
            }
            List tracks;
            // If building the list fails, closeFinally closes the cursor with the original
            // throwable, which is then rethrown; on success the cursor is closed after the block.
            try {
                java.util.List out = new java.util.ArrayList<>();
                while (cursor.moveToNext()) {
                    out.add(fromCursor(cursor));
                }
                tracks = java.util.Collections.unmodifiableList(out);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, e);
                }
            }
            cursor.close();
            return tracks;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Cursor queryVideoThumbnail(Uri uri) {
        // The video id is the last path segment of the given uri; for example, a uri ending in
        // "/17" binds video_id 17. The returned cursor may be null, and it is the caller's to
        // close.
        String[] args = new String[]{uri.getLastPathSegment()};
        Uri thumbnailsUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
        return this.resolver.query(thumbnailsUri, DATA_PROJECTION, "kind = 1 AND video_id = ?", args, null);
    }

    /**
     * Returns the ids of the songs in one genre in ascending _id order, or EmptyList.INSTANCE when
     * there is no cursor. getColumnIndexOrThrow throws if _id is missing, and the cursor is then
     * closed before the error propagates.
     */
    public List queryGenreSongIds(long genreId) throws IOException {
        Uri genreMembers = MediaStore.Audio.Genres.Members.getContentUri("external", genreId);
        Cursor cursor = this.resolver.query(genreMembers, ID_PROJECTION, null, null, "_id ASC");
        if (cursor == null) {
            return EmptyList.INSTANCE;
        }
        List songIds;
        try {
            java.util.List out = new java.util.ArrayList<>();
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                out.add(new LocalSongId(id));
            }
            songIds = java.util.Collections.unmodifiableList(out);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, e);
            }
        }
        cursor.close();
        return songIds;
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // It is declared to return RuntimeException only so callers can write "throw
        // sneakyThrow(...)"; it never returns normally.
        throw (T) thrown;
    }
}
