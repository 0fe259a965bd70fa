/*
 * Immutable action value that pairs a song id with its title; equals, hashCode and toString all
 * use both fields.
 */
package unnamed;

public final class RingtoneSetSucceededEvent implements SongAction {
    public final long songId;
    public final String songTitle;

    public RingtoneSetSucceededEvent(long j, String str) {
        this.songId = j;
        this.songTitle = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RingtoneSetSucceededEvent)) {
            return false;
        }
        RingtoneSetSucceededEvent other = (RingtoneSetSucceededEvent) obj;
        // Ids are compared through LocalSongId.sameId and titles with equals.
        if (!LocalSongId.sameId(this.songId, other.songId) || !this.songTitle.equals(other.songTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // songTitle is dereferenced here and in equals, so it is expected to be non-null even
        // though the constructor does not check it.
        return this.songTitle.hashCode() + (MessageFormatter.hashLong(this.songId) * 31);
    }

    @Override
    public final String toString() {
        return CommonUtils2.concat5("RingtoneSetSucceeded(songId=", LocalSongId.describe(this.songId), ", songTitle=", this.songTitle, ")");
    }
}
