package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The library overview: the categories shown with their counts, and the ids (LocalSongId
 * values) of all songs.
 */
public final class LibraryLoadResult implements KeySetProvider {
    public final List<CategoryCount> categories;
    public final List songIds;

    public LibraryLoadResult(List<CategoryCount> categories, List songIds) {
        this.categories = categories;
        this.songIds = songIds;
    }

    @Override
    public Set getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        for (Object id : songIds) {
            keys.add("song:" + id);
        }
        return keys;
    }
}
