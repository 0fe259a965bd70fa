package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Local library content of one playlist: the playlist, the albums of its songs, and its songs.
 * getKeys lists the album keys, then the song keys, without repeats.
 */
public final class PlaylistDetailContent implements KeySetProvider {
    public final Playlist playlist;
    public final List albums;
    public final List songs;

    public PlaylistDetailContent(Playlist playlist, List albums, List songs) {
        this.playlist = playlist;
        this.albums = albums;
        this.songs = songs;
    }

    @Override
    public final Set getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        for (Album item : (List<Album>) albums) {
            keys.add(item.getKey());
        }
        for (Song item : (List<Song>) songs) {
            keys.add(item.getKey());
        }
        return keys;
    }
}
