/*
 * Value object for a failed ringtone set on one song, with equality, hash code and text all
 * derived from songId alone.
 */
package unnamed;

public final class RingtoneFailure implements SongAction {

    public final long songId;

    public RingtoneFailure(long songId) {
        this.songId = songId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RingtoneFailure)) {
            return false;
        }
        RingtoneFailure c = (RingtoneFailure) obj;
        // Equality goes through LocalSongId.sameId rather than ==, so hashLong must give equal
        // hashes for ids it treats as the same.
        if (!LocalSongId.sameId(this.songId, c.songId)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return MessageFormatter.hashLong(this.songId);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text uses the name RingtoneSetFailed, not the class name, with the id rendered by
        // LocalSongId.describe.
        return StringFormatter.concat("RingtoneSetFailed(songId=", LocalSongId.describe(this.songId), ")");
    }

}
