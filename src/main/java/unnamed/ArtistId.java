/*
 * Wraps a local artist's id string so that it compares and hashes as a value: two ids are equal
 * when their strings are equal.
 */
package unnamed;

/**
 * Names a local artist by its id.
 */
public final class ArtistId implements Identifier {
    public final String artistId;

    public ArtistId(String artistId) {
        this.artistId = artistId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ArtistId && artistId.equals(((ArtistId) other).artistId);
    }

    @Override
    public int hashCode() {
        return artistId.hashCode();
    }
}
