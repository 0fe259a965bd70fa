package unnamed;

import java.util.List;

/**
 * The artwork of a library row or detail hero: an entity's art (the media store album id of its
 * art, the key and fallback key of art the user chose, and the source a chosen art is loaded
 * through), or a collage of albums and songs. version changes after the user edits art, so that
 * an image cached under the old spec is not shown again.
 */
public final class Artwork {
    public final Number mediaId;
    public final String key;
    public final String fallbackKey;
    public final Object legacySource;
    public final List albums;
    public final List songs;
    public final long version;

    public Artwork(Number mediaId, String key, String fallbackKey, Object legacySource, List albums, List songs,
            long version) {
        this.mediaId = mediaId;
        this.key = key;
        this.fallbackKey = fallbackKey;
        this.legacySource = legacySource;
        this.albums = albums;
        this.songs = songs;
        this.version = version;
    }

    /** The same artwork under another version. */
    public static Artwork withVersion(Artwork artwork, long version) {
        return new Artwork(artwork.mediaId, artwork.key, artwork.fallbackKey, artwork.legacySource, artwork.albums,
                artwork.songs, version);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Artwork)) {
            return false;
        }
        Artwork artwork = (Artwork) other;
        return ObjectUtils.objectsEqual(mediaId, artwork.mediaId) && ObjectUtils.objectsEqual(key, artwork.key)
                && ObjectUtils.objectsEqual(fallbackKey, artwork.fallbackKey)
                && ObjectUtils.objectsEqual(legacySource, artwork.legacySource) && ObjectUtils.objectsEqual(albums, artwork.albums)
                && ObjectUtils.objectsEqual(songs, artwork.songs) && version == artwork.version;
    }

    @Override
    public int hashCode() {
        int result = mediaId == null ? 0 : mediaId.hashCode();
        result = 31 * result + (key == null ? 0 : key.hashCode());
        result = 31 * result + (fallbackKey == null ? 0 : fallbackKey.hashCode());
        result = 31 * result + (legacySource == null ? 0 : legacySource.hashCode());
        result = 31 * result + (albums == null ? 0 : albums.hashCode());
        result = 31 * result + (songs == null ? 0 : songs.hashCode());
        return 31 * result + Long.hashCode(version);
    }

    @Override
    public String toString() {
        return "Artwork(mediaId=" + mediaId + ", key=" + key + ", fallbackKey=" + fallbackKey + ", legacySource="
                + legacySource + ", albums=" + albums + ", songs=" + songs + ", version=" + version + ")";
    }
}
