package unnamed;

import java.io.InputStream;
import java.util.List;

import retrofit2.Call;

/**
 * Something whose artwork can be looked up: a song, an album, an album artist. Each source the
 * artwork chooser offers (media store, tag, folder, iTunes, Last.fm) reads through one member.
 */
public interface ArtworkRequest {
    /**
     * The key a user's artwork choice is stored and matched under.
     */
    String getArtworkKey();

    /**
     * The picture embedded in the first file's tags, or null.
     */
    InputStream getEmbeddedArtwork();

    /**
     * The first image beside the first file, or null.
     */
    InputStream getFolderArtwork();

    /**
     * The media store's album art, or null.
     */
    InputStream getMediaStoreArtwork();

    /**
     * The iTunes search call for this item, or null when it has none.
     */
    Call getItunesRequest();

    /**
     * The images beside the first file.
     */
    List getFolderImages();

    /**
     * The Last.fm call for this item, or null when it has none.
     */
    Call getSecondaryRequest();
}
