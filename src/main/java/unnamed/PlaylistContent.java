package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One playlist as the browse screen shows it: the playlist, its albums and its songs (Song) in
 * the order shown.
 */
public final class PlaylistContent implements KeySetProvider {
    public final Playlist playlist;
    public final List albums;
    public final List songs;

    public PlaylistContent(Playlist playlist, List albums, List songs) {
        this.playlist = playlist;
        this.albums = albums;
        this.songs = songs;
    }

    @Override
    public Set getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        for (Object album : albums) {
            keys.add(((Album) album).getKey());
        }
        for (Object song : songs) {
            keys.add(((Song) song).getKey());
        }
        return keys;
    }
}
