/*
 * LinkedHashMap capped at four entries: inserting a fifth evicts the eldest, in access order when
 * the third constructor argument is true.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache2 extends LinkedHashMap {
    public LruCache2(int i, float f, boolean z) {
        super(i, f, z);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return this.size() > 4;
    }

}
