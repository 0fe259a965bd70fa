package unnamed;

import java.util.List;
import java.util.Set;

/**
 * A local artist with its albums and songs. albumKeys holds the keys of the albums it appears on.
 */
public class Artist {
    public String id;
    public String artistId;
    public String name;
    public String artworkKey;
    public Set albumKeys;
    public List songIds;
    /** The media store id of the artist, when one of its songs gives it. */
    public Long mediaStoreId;
    /** The media store id of its first album that has one. */
    public Long albumId;

    /**
     * An artist of the library snapshot: its key (both id and artistId), display name, media store
     * id, album keys, song ids, the key its artwork is stored under and its first album's id.
     */
    public Artist(String key, String name, Long mediaStoreId, List albumKeys, List songIds, String artworkKey,
            Long albumId) {
        this.id = key;
        this.artistId = key;
        this.name = name;
        this.mediaStoreId = mediaStoreId;
        this.albumKeys = new java.util.LinkedHashSet(albumKeys);
        this.songIds = songIds;
        this.artworkKey = artworkKey;
        this.albumId = albumId;
    }
}
