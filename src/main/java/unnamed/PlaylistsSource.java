package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Local library content holding playlists. It has no album or song keys, so getKeys is empty.
 */
public final class PlaylistsSource implements KeySetProvider {
    public final List<Playlist> playlists;

    public PlaylistsSource(List playlists) {
        this.playlists = playlists;
    }

    @Override
    public final Set getKeys() {
        return new LinkedHashSet();
    }
}
