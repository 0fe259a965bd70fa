/*
 * Value object pairing a local song id with an optional file path; equality, hashing and the debug
 * string all treat both fields as its identity.
 */
package unnamed;

public final class LocalPlaylistMemberInput {
    public final long songId;
    public final String songPath;

    public LocalPlaylistMemberInput(long j, String str) {
        this.songId = j;
        this.songPath = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalPlaylistMemberInput)) {
            return false;
        }
        LocalPlaylistMemberInput localPlaylistMemberInput = (LocalPlaylistMemberInput) obj;
        // Ids are compared through LocalSongId.sameId rather than with ==, so equality follows
        // whatever that helper counts as the same id.
        if (!LocalSongId.sameId(this.songId, localPlaylistMemberInput.songId)) {
            return false;
        }
        return Checks.areEqual(this.songPath, localPlaylistMemberInput.songPath);
    }

    public final int hashCode() {
        // Usual 31-multiplier combine: the id's hash times 31 plus the path's hash, with a null
        // path adding 0.
        int f = MessageFormatter.f(this.songId) * 31;
        String str = this.songPath;
        return f + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return CommonUtils2.concat5("LocalMusicPlaylistMemberInput(songId=", LocalSongId.describe(this.songId), ", songPath=", this.songPath, ")");
    }
}
