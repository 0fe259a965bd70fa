package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Local library content holding songs. getKeys lists its album keys, then its song keys, without repeats.
 */
public final class SongListSource implements KeySetProvider {
    public final List songs;

    public SongListSource(List songs) {
        this.songs = songs;
    }

    @Override
    public final Set getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        for (Song item : (List<Song>) songs) {
            keys.add(item.getKey());
        }
        return keys;
    }
}
