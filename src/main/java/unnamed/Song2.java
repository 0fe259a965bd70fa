package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.caldanix.media.music.musicplayer.search.player.http.itunes.ItunesService;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;

/**
 * A song of the device's media store, as the library, tag editor, artwork and legacy playback
 * code pass it around. Rows read from a cursor fill only the columns the cursor has.
 */
public class Song2 implements Serializable, ArtworkRequest {
    public long id;
    /**
     * The audio row's id when the song was read from a playlist's members (whose _ID is the
     * membership row).
     */
    public long audioId;
    public long playOrder;
    public String path;
    public String title;
    public String displayName;
    public String sortTitle;
    public long artistId;
    public String artistName;
    public long albumId;
    public String albumName;
    public long albumArtistId;
    public String albumArtistName;
    public long durationMs;
    public int year;
    public int trackNumber;
    public int discNumber;
    public int dateAddedEpochSeconds;
    public long dateModified;
    public long size;
    public String genre;
    public String composer;
    public String mimeType;
    public int bitrate;
    public boolean isPodcast;
    /**
     * Hidden from the library (blacklisted), but still a media store row.
     */
    public boolean isHidden;

    public Song2() {
    }

    public Song2(Cursor cursor) {
        id = getLong(cursor, MediaStore.Audio.Media._ID);
        audioId = id;
        path = getString(cursor, MediaStore.Audio.Media.DATA);
        title = getString(cursor, MediaStore.Audio.Media.TITLE);
        displayName = getString(cursor, MediaStore.Audio.Media.DISPLAY_NAME);
        artistId = getLong(cursor, MediaStore.Audio.Media.ARTIST_ID);
        artistName = getString(cursor, MediaStore.Audio.Media.ARTIST);
        albumId = getLong(cursor, MediaStore.Audio.Media.ALBUM_ID);
        albumName = getString(cursor, MediaStore.Audio.Media.ALBUM);
        albumArtistName = getString(cursor, "album_artist");
        durationMs = getLong(cursor, MediaStore.Audio.Media.DURATION);
        year = (int) getLong(cursor, MediaStore.Audio.Media.YEAR);
        // TRACK holds the disc in its thousands, e.g. 2005 is disc 2, track 5.
        int track = (int) getLong(cursor, MediaStore.Audio.Media.TRACK);
        trackNumber = track % 1000;
        discNumber = track / 1000;
        dateAddedEpochSeconds = (int) getLong(cursor, MediaStore.Audio.Media.DATE_ADDED);
        dateModified = getLong(cursor, MediaStore.Audio.Media.DATE_MODIFIED);
        size = getLong(cursor, MediaStore.Audio.Media.SIZE);
        mimeType = getString(cursor, MediaStore.Audio.Media.MIME_TYPE);
        isPodcast = getLong(cursor, MediaStore.Audio.Media.IS_PODCAST) != 0L;
        sortTitle = DurationFormat.sortableTitle(title);
    }

    private static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0L : cursor.getLong(index);
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    /**
     * The media store columns the cursor constructor reads.
     */
    public static String[] getProjection() {
        return new String[]{
                MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ALBUM, "album_artist",
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.YEAR, MediaStore.Audio.Media.TRACK,
                MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.DATE_MODIFIED, MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.IS_PODCAST};
    }

    /**
     * The query for every music file of the device, by title.
     */
    public static QueryParams songQueryParams() {
        QueryParams params = new QueryParams();
        params.uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        params.projection = getProjection();
        params.selection = MediaStore.Audio.Media.IS_MUSIC + "=1 OR " + MediaStore.Audio.Media.IS_PODCAST + "=1";
        params.sortOrder = MediaStore.Audio.Media.TITLE_KEY;
        return params;
    }

    public Uri getContentUri() {
        return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(id)).build();
    }

    /**
     * The key the song's artwork is cached and matched under: album artist (or artist) and album.
     */
    @Override
    public String getArtworkKey() {
        String artist = albumArtistName != null ? albumArtistName : artistName;
        return (artist == null ? "" : artist) + "_" + (albumName == null ? "" : albumName);
    }

    @Override
    public InputStream getEmbeddedArtwork() {
        return SearchKeyUtils.openEmbeddedArtwork(path);
    }

    @Override
    public InputStream getFolderArtwork() {
        return SearchKeyUtils.openFolderArtwork(path);
    }

    @Override
    public InputStream getMediaStoreArtwork() {
        return SearchKeyUtils.openMediaStoreArtwork(albumId);
    }

    /**
     * The iTunes album search for the song's album artist (or artist) and album.
     */
    @Override
    public Call getItunesRequest() {
        String artist = albumArtistName != null ? albumArtistName : artistName;
        String query = ((artist == null ? "" : artist) + " " + (albumName == null ? "" : albumName)).trim();
        return ((ItunesService) HttpRequestBuilder.getInstance().itunesApi).getItunesAlbumResult(query);
    }

    @Override
    public List getFolderImages() {
        return SearchKeyUtils.findFolderImages(path);
    }

    /**
     * No Last.fm service is configured, so songs have no secondary request.
     */
    @Override
    public Call getSecondaryRequest() {
        return null;
    }

    /**
     * A key that is unique per file.
     */
    /**
     * Times played, read from the play-count provider; 0 when the song has no row.
     */
    public int getPlayCount(Context context) {
        Uri uri = Uri.parse("content://frees.com.beautifulapps.media.music.musicplayer.search.player.play_count.contentprovider/play_count");
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"play_count"}, "_id=?", new String[]{String.valueOf(id)}, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public String getKey() {
        return path != null ? path : String.valueOf(id);
    }

    /**
     * The key remote artwork lookups remember their failures under.
     */
    public String getCacheKey() {
        return "song_" + getKey();
    }

    /**
     * "artist title", the text an online search for this song starts from.
     */
    public String searchKey() {
        return ((artistName == null ? "" : artistName) + " " + (title == null ? "" : title)).trim();
    }

    /**
     * The file the song is played from.
     */
    public String getSource() {
        return path;
    }

    /**
     * The album as the media store has it, before any tag override.
     */
    public String getOriginalAlbumName() {
        return albumName;
    }

    /**
     * The song's genre from the media store, or null when it has none.
     */
    public SongGenre getGenre() {
        Context context = com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication.getInstance();
        Uri uri = MediaStore.Audio.Genres.getContentUriForAudioId("external", (int) id);
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return new SongGenre(cursor.getLong(0), cursor.getString(1));
            }
        }
        return null;
    }

    /**
     * Opens the share sheet with the song's media store entry.
     */
    public void share(Context context) {
        Uri uri = getContentUri();
        Intent send = new Intent(Intent.ACTION_SEND).setType(mimeType != null ? mimeType : "audio/*")
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Song2)) {
            return false;
        }
        Song2 song = (Song2) other;
        return id == song.id && Objects.equals(path, song.path);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id) * 31 + Objects.hashCode(path);
    }

    @Override
    public String toString() {
        return "Song2(id=" + id + ", title=" + title + ")";
    }
}
