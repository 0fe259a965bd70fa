/*
 * Wraps an album id string; equality and hash code come from that string alone, so equal strings
 * give interchangeable identifiers.
 */
package unnamed;

/**
 * Names a local album by its id.
 */
public final class AlbumId implements Identifier {
    public final String albumId;

    public AlbumId(String albumId) {
        this.albumId = albumId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AlbumId && albumId.equals(((AlbumId) other).albumId);
    }

    @Override
    public int hashCode() {
        return albumId.hashCode();
    }
}
