package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The albums of a library folder; getKeys lists their keys in order, each once.
 */
public final class FolderSource implements KeySetProvider {
    public final List items;

    public FolderSource(List items) {
        this.items = items;
    }

    @Override
    public final Set getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        for (Album album : (Iterable<Album>) items) {
            keys.add(album.getKey());
        }
        return keys;
    }
}
