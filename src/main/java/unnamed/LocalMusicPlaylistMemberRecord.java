/*
 * Value record for one playlist entry: a song id, a song path that may be null, and a long order
 * position. The constructor takes songId, order, songPath, which is not the order in which the
 * fields are declared.
 */
package unnamed;

public final class LocalMusicPlaylistMemberRecord {
    public final long order;
    public final String songPath;
    public final long songId;

    public LocalMusicPlaylistMemberRecord(long songId, long order, String songPath) {
        this.songId = songId;
        this.songPath = songPath;
        this.order = order;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The song id is compared through LocalSongId.sameId rather than ==, and the path
            // through PlaybackUtils.objectsEqual.
            return (obj instanceof LocalMusicPlaylistMemberRecord) && LocalSongId.sameId(this.songId, ((LocalMusicPlaylistMemberRecord) obj).songId) && PlaybackUtils.objectsEqual(this.songPath, ((LocalMusicPlaylistMemberRecord) obj).songPath) && this.order == ((LocalMusicPlaylistMemberRecord) obj).order;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A null songPath contributes 0. The order value is folded by XORing its two 32-bit halves
        // and added last, with no further multiply.
        return (int) (this.order ^ (this.order >>> 32)) + (((StringFormatter.hashLong(this.songId) * 31) + (this.songPath == null ? 0 : this.songPath.hashCode())) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = LogMessageBuilder.concat("LocalMusicPlaylistMemberRecord(songId=", LocalSongId.describe(this.songId), ", songPath=", this.songPath, ", order=");
        return StringFormatter.appendLongSuffix(sb, this.order, ")");
    }
}
