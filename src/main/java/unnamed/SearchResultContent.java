package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The songs a local library search found. getKeys lists their keys. */
public final class SearchResultContent implements KeySetProvider {
    public final List songs;

    public SearchResultContent(List songs) {
        this.songs = songs;
    }

    @Override
    public final Set getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        for (Object song : songs) {
            keys.add(((Song) song).getKey());
        }
        return keys;
    }
}
