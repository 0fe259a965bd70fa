/*
 * Holds one album's library data and answers artwork lookups for it: embedded and folder artwork
 * and folder images come from the first entry in paths, media-store artwork from id, and the
 * iTunes request is queried with searchKey. Equality and hashing use id plus the normalized name
 * and album artist, while ordering uses a sortKey filled in lazily from the name. getArtworkKey
 * likewise builds key on first use and caches it.
 */
package unnamed;

import java.util.Objects;

import retrofit2.Call;
import com.caldanix.media.music.musicplayer.search.player.http.itunes.ItunesService;


import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Album2 implements Serializable, ArtworkRequest, Comparable {

    /**
     * Maps null to "" and otherwise trims, lower-cases with Locale.US and collapses each
     * whitespace run to one space, so "  Abbey   Road " becomes "abbey road"; equals and hashCode
     * use it so that null and empty names match.
     */
    public static String normalize(String name) {
        return name == null ? "" : name.trim().toLowerCase(Locale.US).replaceAll("\\s+", " ");
    }
    public int year;
    public int numSongs;
    public long id;
    public long lastPlayed;
    public long dateAdded;

    public String key;
    // Sort key used by compareTo
    public String sortKey;
    public String name;

    public String albumArtistName;
    public ArrayList artists;
    /**
     * Only element 0 is read, cast to String, by firstPath; an element of another type fails there
     * with ClassCastException.
     */
    public ArrayList paths;
    public ArrayList trackPaths;
    /** The ids (Long) of the album's songs, each once, in the order they were found. */
    public List songIds;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        Album2 that = (Album2) object;
        // Both sides are normalized, so an album with the same id named "Abbey Road" equals one
        // named "abbey  road"; hashCode hashes the same three normalized values to stay consistent
        // with this.
        return this.id == that.id &&
                Objects.equals(normalize(this.name), normalize(that.name)) &&
                Objects.equals(normalize(this.albumArtistName), normalize(that.albumArtistName));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.id,
                normalize(this.name),
                normalize(this.albumArtistName));
    }

    // Builds the key from the album artist and album name.
    public final void generateKey() {
        key = AppUtils2.concatThree(albumArtistName, "_", name);
    }

    /** What the album is searched by online: its album artist and name. */
    public String searchKey() {
        // A null part becomes empty and the result is trimmed, so a null artist with name "Blue"
        // gives "Blue" rather than " Blue".
        return ((albumArtistName == null ? "" : albumArtistName) + " " + (name == null ? "" : name)).trim();
    }

    @Override
    public final String getArtworkKey() {
        // The key is cached after the first call, so later edits to name or albumArtistName leave
        // it unchanged until generateKey runs again.
        if (key == null) {
            generateKey();
        }
        return key;
    }

    @Override
    public final int compareTo(Object object) {
        // Any non-Album2 argument throws ClassCastException; sortKey is filled on both albums, so
        // this call can also write to the other album.
        Album2 album = (Album2) object;
        if (sortKey == null) {
            sortKey = DurationFormat.sortableTitle(name);
        }
        if (album.sortKey == null) {
            album.sortKey = DurationFormat.sortableTitle(album.name);
        }
        return KeyedComparator.compareValues(sortKey, album.sortKey);
    }

    @Override
    public final InputStream getEmbeddedArtwork() {
        return SearchKeyUtils.openEmbeddedArtwork(firstPath());
    }

    @Override
    public final InputStream getFolderArtwork() {
        return SearchKeyUtils.openFolderArtwork(firstPath());
    }

    @Override
    public final InputStream getMediaStoreArtwork() {
        return SearchKeyUtils.openMediaStoreArtwork(id);
    }

    @Override
    public final Call getItunesRequest() {
        String query = searchKey();
        ItunesService service = (ItunesService) HttpRequestBuilder.getInstance().itunesApi;
        return service.getItunesAlbumResult(query);
    }

    @Override
    public final List getFolderImages() {
        return SearchKeyUtils.findFolderImages(firstPath());
    }

    @Override
    public final Call getSecondaryRequest() {
        return null;
    }

    public final String firstPath() {
        ArrayList paths = this.paths;
        if (paths != null && !paths.isEmpty()) {
            return (String) paths.get(0);
        }
        return null;
    }

    @Override
    public final String toString() {
        return "Album{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", artists=" + artists +
                ", albumArtistName='" + albumArtistName + '\'' +
                ", year=" + year +
                ", numSongs=" + numSongs +
                ", lastPlayed=" + lastPlayed +
                ", dateAdded=" + dateAdded +
                ", paths=" + paths +
                '}';
    }
}
