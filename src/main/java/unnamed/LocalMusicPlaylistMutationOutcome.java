/*
 * Pairs one playlist change with the id of the playlist it touched, as an immutable value that
 * equals, hashCode and toString treat field by field.
 */
package unnamed;

/**
 * The outcome of a playlist change: what changed, and in which playlist.
 */
public final class LocalMusicPlaylistMutationOutcome {
    public final PlaylistChange change;
    public final long playlistId;

    public LocalMusicPlaylistMutationOutcome(PlaylistChange change, long playlistId) {
        this.change = change;
        this.playlistId = playlistId;
    }

    @Override
    public boolean equals(Object other) {
        // change is compared by identity, so two outcomes are equal only when they hold the very
        // same PlaylistChange instance and the same id.
        return other instanceof LocalMusicPlaylistMutationOutcome
                && ((LocalMusicPlaylistMutationOutcome) other).change == change
                && ((LocalMusicPlaylistMutationOutcome) other).playlistId == playlistId;
    }

    @Override
    public int hashCode() {
        // change must be non-null here, or hashing throws NullPointerException.
        return change.hashCode() * 31 + Long.hashCode(playlistId);
    }

    @Override
    public String toString() {
        return "LocalMusicPlaylistMutationOutcome(change=" + change + ", playlistId=" + playlistId + ")";
    }
}
