package unnamed;

import java.util.List;

/**
 * The artwork of a library row or detail hero: an entity's art (its uri, cache key and the source
 * that finds art when the uri fails), or a collage of albums and songs. version changes after the
 * user edits art, so that an image cached under the old spec is not shown again.
 */
public final class Artwork {
    public final Object uri;
    public final Object key;
    public final Object source;
    public final List albums;
    public final List songs;
    public final long version;

    public Artwork(Object uri, Object key, Object source, List albums, List songs, long version) {
        this.uri = uri;
        this.key = key;
        this.source = source;
        this.albums = albums;
        this.songs = songs;
        this.version = version;
    }

    /** The same artwork under another version. */
    public static Artwork withVersion(Artwork artwork, long version) {
        return new Artwork(artwork.uri, artwork.key, artwork.source, artwork.albums, artwork.songs, version);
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
        return ObjectUtils.objectsEqual(uri, artwork.uri) && ObjectUtils.objectsEqual(key, artwork.key)
                && ObjectUtils.objectsEqual(source, artwork.source) && ObjectUtils.objectsEqual(albums, artwork.albums)
                && ObjectUtils.objectsEqual(songs, artwork.songs) && version == artwork.version;
    }

    @Override
    public int hashCode() {
        int result = uri == null ? 0 : uri.hashCode();
        result = 31 * result + (key == null ? 0 : key.hashCode());
        result = 31 * result + (source == null ? 0 : source.hashCode());
        result = 31 * result + (albums == null ? 0 : albums.hashCode());
        result = 31 * result + (songs == null ? 0 : songs.hashCode());
        return 31 * result + Long.hashCode(version);
    }

    @Override
    public String toString() {
        return "Artwork(uri=" + uri + ", key=" + key + ", source=" + source + ", albums=" + albums + ", songs=" + songs
                + ", version=" + version + ")";
    }
}
