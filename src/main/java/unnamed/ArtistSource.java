package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Local library content holding artist, albums, songs. getKeys lists its album keys, then its song keys, without repeats.
 */
public final class ArtistSource implements KeySetProvider {
    public final Artist artist;
    public final List albums;
    public final List songs;

    public ArtistSource(Artist artist, List albums, List songs) {
        this.artist = artist;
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
