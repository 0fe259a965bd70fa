package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Local library content holding genre, albums, songs. getKeys lists its album keys, then its song keys, without repeats.
 */
public final class GenreSource implements KeySetProvider {
    public final LibraryGenre genre;
    public final List albums;
    public final List songs;

    public GenreSource(LibraryGenre genre, List albums, List songs) {
        this.genre = genre;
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
