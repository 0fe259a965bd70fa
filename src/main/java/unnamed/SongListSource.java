/*
 * Wraps the listed songs and gives their keys as an ordered set.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The local music content listing songs.
 */
public final class SongListSource implements KeySetProvider {
    public final List songs;

    public SongListSource(List songs) {
        this.songs = songs;
    }

    /** The songs' keys, in order. */
    @Override
    public final Set getKeys() {
        // A LinkedHashSet keeps the list's order and drops repeats, so two songs with id 7 give
        // one "song:7".
        LinkedHashSet keys = new LinkedHashSet();
        for (Object song : songs) {
            keys.add(((Song) song).getKey());
        }
        return keys;
    }

    @Override
    public final String toString() {
        return "SongListSource(songs=" + songs + ")";
    }
}
