package unnamed;

/**
 * The values of PlaylistsLoaded that PlayerReducer reads.
 */
public class PlaylistsLoaded {
    public Object playlists;
}
