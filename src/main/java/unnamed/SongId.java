/*
 * Wraps a long song id as a value object whose equality, hash and text form all delegate to helper
 * functions on that id.
 */
package unnamed;

public final class SongId implements Identifier {

    public final long id;

    public SongId(long j) {
        this.id = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongId)) {
            return false;
        }
        SongId songId = (SongId) obj;
        // Only another SongId can be equal, and the two ids are compared through
        // LocalSongId.sameId.
        return LocalSongId.sameId(this.id, songId.id);
    }

    @Override
    public final int hashCode() {
        return MessageFormatter.hash(this.id);
    }

    @Override
    public final String toString() {
        // The pieces are joined by MessageFormatter.format around LocalSongId.describe's rendering
        // of the id.
        return MessageFormatter.format("Song(id=", LocalSongId.describe(this.id), ")");
    }
}
