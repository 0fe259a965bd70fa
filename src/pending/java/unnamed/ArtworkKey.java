package unnamed;

import com.caldanix.media.music.musicplayer.search.player.http.itunes.ItunesService;

import java.io.InputStream;
import java.util.List;

import retrofit2.Call;

/**
 * The artwork request of one song, as Glide loads it and the artwork chooser and the remote
 * lookups take it: the song's album artwork, with the song's own keys beside it.
 */
public final class ArtworkKey implements ArtworkRequest {
    public final Song2 song;
    /** True when the request is made to fetch or refresh the artwork, false when it only shows it. */
    public final boolean download;
    /** The album-level key: album artist (or artist), "_", album. */
    public final String key;
    /** The key of the song's own file, under which a choice made for that song alone is saved. */
    public final String exactKey;
    /** The start of the keys of every album of the song's album artist. */
    public final String prefix;
    /** The key remote failures and Glide's cache are kept under for this song. */
    public final String cacheKey;

    public ArtworkKey(Song2 song, boolean download) {
        this.song = song;
        this.download = download;
        this.key = song.getArtworkKey();
        this.exactKey = song.getKey();
        this.prefix = getArtist() + "_";
        this.cacheKey = song.getCacheKey();
    }

    /** The album name, or "" when the song has none. */
    public final String getAlbum() {
        return song.albumName == null ? "" : song.albumName;
    }

    /** The album artist, else the artist, else "". */
    public final String getArtist() {
        String artist = song.albumArtistName != null ? song.albumArtistName : song.artistName;
        return artist == null ? "" : artist;
    }

    @Override
    public final String getArtworkKey() {
        return key;
    }

    @Override
    public final InputStream getEmbeddedArtwork() {
        return SearchKeyUtils.openEmbeddedArtwork(song.path);
    }

    @Override
    public final InputStream getFolderArtwork() {
        return SearchKeyUtils.openFolderArtwork(song.path);
    }

    @Override
    public final InputStream getMediaStoreArtwork() {
        return SearchKeyUtils.openMediaStoreArtwork(song.albumId);
    }

    @Override
    public final Call getItunesRequest() {
        ItunesService service = HttpRequestBuilder.getInstance().itunesApi;
        return service.getItunesAlbumResult(getArtist() + " " + getAlbum());
    }

    @Override
    public final List getFolderImages() {
        return SearchKeyUtils.findFolderImages(song.path);
    }

    @Override
    public final Call getSecondaryRequest() {
        // As for albums, there is no second remote lookup.
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ArtworkKey && ((ArtworkKey) other).key.equals(key)
                && ((ArtworkKey) other).exactKey.equals(exactKey);
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + exactKey.hashCode();
    }

    @Override
    public String toString() {
        return "ArtworkKey(key=" + key + ", song=" + exactKey + ")";
    }
}
