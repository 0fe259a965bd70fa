package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The local music content listing the playlists.
 */
public final class PlaylistsSource implements KeySetProvider {
    public final List playlists;

    public PlaylistsSource(List playlists) {
        this.playlists = playlists;
    }

    /** The playlists' ids. */
    @Override
    public final Set getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        for (Object playlist : playlists) {
            keys.add(((Playlist) playlist).id);
        }
        return keys;
    }

    @Override
    public final String toString() {
        return "PlaylistsSource(playlists=" + playlists + ")";
    }
}
