package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills a map sized up front for the expected number of entries; build returns it.
 */
public final class HashMapBuilder {
    public final HashMap map;

    public HashMapBuilder(int expectedSize) {
        this.map = new HashMap(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f));
    }

    public final HashMapBuilder put(Object key, Object value) {
        map.put(key, value);
        return this;
    }

    public final HashMapBuilder putAll(Map entries) {
        map.putAll(entries);
        return this;
    }

    public final Map build() {
        return map;
    }
}
