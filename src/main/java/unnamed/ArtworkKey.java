package unnamed;

import java.io.InputStream;
import java.util.List;

import retrofit2.Call;

/**
 * A song's artwork as the player, the notification and the chooser ask for it. With songLevel the
 * artwork belongs to the one file; otherwise to the song's album.
 */
public final class ArtworkKey implements ArtworkRequest {
    public final Song2 song;
    public final boolean songLevel;
    /** The song's own key: a choice saved for this file only. */
    public final String exactKey;
    /** The song's album key: choices saved for the album start with it. */
    public final String prefix;
    /** The key images of this request are cached under. */
    public final String cacheKey;
    /** The key remote lookups of this request are filed under: the cache key. */
    public final String key;

    public ArtworkKey(Song2 song, boolean songLevel) {
        this.song = song;
        this.songLevel = songLevel;
        this.exactKey = song.getKey();
        this.prefix = song.getArtworkKey();
        this.cacheKey = getArtworkKey();
        this.key = this.cacheKey;
    }

    public String title() {
        return song.title;
    }

    public String artistName() {
        return song.artistName;
    }

    public String albumName() {
        return song.albumName;
    }

    public String getArtist() {
        return song.artistName;
    }

    public String getAlbum() {
        return song.albumName;
    }

    @Override
    public String getArtworkKey() {
        return songLevel ? exactKey : prefix;
    }

    @Override
    public InputStream getEmbeddedArtwork() {
        return song.getEmbeddedArtwork();
    }

    @Override
    public InputStream getFolderArtwork() {
        return song.getFolderArtwork();
    }

    @Override
    public InputStream getMediaStoreArtwork() {
        return song.getMediaStoreArtwork();
    }

    @Override
    public Call getItunesRequest() {
        return song.getItunesRequest();
    }

    @Override
    public List getFolderImages() {
        return song.getFolderImages();
    }

    @Override
    public Call getSecondaryRequest() {
        return song.getSecondaryRequest();
    }
}
