package unnamed;

import java.io.InputStream;
import java.util.List;

import retrofit2.Call;

/**
 * Something whose artwork can be looked up (an album, a song, a group of albums): the key its
 * artwork is cached and chosen under, and each source the artwork can come from.
 */
public interface ArtworkRequest {

    /** The key the artwork is cached, chosen and remembered under. */
    String getArtworkKey();

    /** The artwork embedded in the file's tag, or null. */
    InputStream getEmbeddedArtwork();

    /** The image file beside the audio file, or null. */
    InputStream getFolderArtwork();

    /** The MediaStore album art, or null. */
    InputStream getMediaStoreArtwork();

    /** The iTunes search for the artwork, or null. */
    Call getItunesRequest();

    /** Every image file in the audio file's folder. */
    List getFolderImages();

    /** The second remote lookup (Last.fm), or null where there is none. */
    Call getSecondaryRequest();
}
