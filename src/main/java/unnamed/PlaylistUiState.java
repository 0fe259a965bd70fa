package unnamed;

import java.util.List;

/**
 * What the radio playlist screen shows: the saved radio playlists and whether they are loading.
 */
public final class PlaylistUiState {
    public final List playlists;
    /** The same list as playlists. */
    public final List songs;
    public final boolean loading;

    public PlaylistUiState(List playlists, boolean loading) {
        this.playlists = playlists;
        this.songs = playlists;
        this.loading = loading;
    }

    /** A copy of the state with the loading flag set to loading. */
    public static PlaylistUiState withLoading(PlaylistUiState state, boolean loading) {
        return new PlaylistUiState(state.playlists, loading);
    }
}
