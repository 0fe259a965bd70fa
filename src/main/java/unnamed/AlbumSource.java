package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Local library content holding album, songs. getKeys lists its album keys, then its song keys, without repeats.
 */
public final class AlbumSource implements KeySetProvider {
    public final Album album;
    public final List songs;

    public AlbumSource(Album album, List songs) {
        this.album = album;
        this.songs = songs;
    }

    @Override
    public final Set getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        keys.add(album.getKey());
        for (Song item : (List<Song>) songs) {
            keys.add(item.getKey());
        }
        return keys;
    }
}
