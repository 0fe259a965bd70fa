/*
 * Value object for renaming a playlist, made of an id and a new name; equality, hashing and text
 * form are all built from both fields.
 */
package unnamed;

public final class PlaylistRename implements PlaylistEdit {
    public final long playlistId;
    public final String name;

    /**
     * A null name is rejected here because hashCode and toString dereference it.
     */
    public PlaylistRename(long j, String str) {
        str.getClass();
        this.playlistId = j;
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistRename)) {
            return false;
        }
        PlaylistRename other = (PlaylistRename) obj;
        if (!PlaylistIdUtils.sameId(this.playlistId, other.playlistId)) {
            return false;
        }
        return PlaybackUtils.objectsEqual(this.name, other.name);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with the usual 31 multiplier: the id's hash times 31, plus the
        // name's hash.
        return this.name.hashCode() + (MessageFormatter.hashLong(this.playlistId) * 31);
    }

    @Override
    public final String toString() {
        return CommonUtils2.concat5("Rename(playlistId=", PlaylistIdUtils.format(this.playlistId), ", name=", this.name, ")");
    }
}
