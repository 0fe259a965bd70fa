package unnamed;

import java.util.List;

/**
 * The rows of one personal radio source (favourites, history, a playlist…) as last loaded, with the
 * playlists to choose from and the load's progress, message and error.
 */
public final class PersonalSnapshot {
    public final PlaylistSource source;
    public final List playlists;
    public final Long playlistId;
    /** The playlist the load was asked for; a result for another one is stale. */
    public final Long expectedPlaylistId;
    public final List rows;
    public final boolean loading;
    public final String message;
    public final Throwable error;

    public PersonalSnapshot(PlaylistSource source, List playlists, Long playlistId, Long expectedPlaylistId, List rows, boolean loading, String message, Throwable error) {
        this.source = source;
        this.playlists = playlists;
        this.playlistId = playlistId;
        this.expectedPlaylistId = expectedPlaylistId;
        this.rows = rows;
        this.loading = loading;
        this.message = message;
        this.error = error;
    }

    /**
     * Bits 32, 64 and 128 of mask leave loading off and message and error null. The sixth argument
     * is the message when it is a String; otherwise, with bit 32 clear, the snapshot is loading
     * unless it is Boolean.FALSE.
     */
    public PersonalSnapshot(PlaylistSource source, List playlists, Long playlistId, Long expectedPlaylistId, List rows, Object sixth, int mask) {
        this(source, playlists, playlistId, expectedPlaylistId, rows,
                !(sixth instanceof String) && (mask & 32) == 0 && !Boolean.FALSE.equals(sixth),
                sixth instanceof String && (mask & 64) == 0 ? (String) sixth : null, null);
    }

    /** A copy of snapshot with expectedPlaylistId (bit 8 of mask clear) and message (bit 64 clear) replaced. */
    public static PersonalSnapshot copyDefault(PersonalSnapshot snapshot, Long expectedPlaylistId, String message, int mask) {
        return new PersonalSnapshot(snapshot.source, snapshot.playlists, snapshot.playlistId,
                (mask & 8) != 0 ? snapshot.expectedPlaylistId : expectedPlaylistId, snapshot.rows, snapshot.loading,
                (mask & 64) != 0 ? snapshot.message : message, snapshot.error);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PersonalSnapshot)) {
            return false;
        }
        PersonalSnapshot that = (PersonalSnapshot) other;
        return source == that.source && java.util.Objects.equals(playlists, that.playlists) && java.util.Objects.equals(playlistId, that.playlistId)
                && java.util.Objects.equals(expectedPlaylistId, that.expectedPlaylistId) && java.util.Objects.equals(rows, that.rows)
                && loading == that.loading && java.util.Objects.equals(message, that.message) && java.util.Objects.equals(error, that.error);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(source, playlists, playlistId, expectedPlaylistId, rows, loading, message, error);
    }
}
