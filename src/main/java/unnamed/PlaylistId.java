/*
 * Wraps a playlist's numeric id as an Identifier, with equality, hash and text all derived from
 * the id alone.
 */
package unnamed;

public final class PlaylistId implements Identifier {
    public final long id;

    public PlaylistId(long id) {
        this.id = id;
    }

    private static boolean isSameId(long j, Object obj) {
        // instanceof is false for null and for other Identifier types, so only another PlaylistId
        // can be equal; the two ids are then compared by the helper.
        if (obj instanceof PlaylistId) {
            return PlaylistIdUtils.sameId(j, ((PlaylistId) obj).id);
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return isSameId(this.id, obj);
    }

    @Override
    public final int hashCode() {
        return hashOf(this.id);
    }

    private static int hashOf(long j) {
        return MessageFormatter.hashLong(j);
    }

    @Override
    public final String toString() {
        return describe(this.id);
    }

    private static String describe(long j) {
        return MessageFormatter.concat("Playlist(id=", PlaylistIdUtils.format(j), ")");
    }
}
