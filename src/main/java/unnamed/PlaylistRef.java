package unnamed;

/**
 * A playlist of the local library as a browse target, by its id.
 */
public final class PlaylistRef implements BrowseTarget {
    public final long playlistId;

    public PlaylistRef(long playlistId) {
        this.playlistId = playlistId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PlaylistRef && playlistId == ((PlaylistRef) other).playlistId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(playlistId);
    }

    @Override
    public String toString() {
        return "Playlist(id=" + playlistId + ")";
    }
}
