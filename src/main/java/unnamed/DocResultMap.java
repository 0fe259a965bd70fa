package unnamed;

import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * An immutable map of documents sorted by key: insert returns a new map and leaves this one as
 * it is.
 */
public final class DocResultMap {
    public final SortedMap entries;

    public DocResultMap(SortedMap entries) {
        this.entries = Collections.unmodifiableSortedMap(entries);
    }

    public DocResultMap insert(Object key, Object value) {
        TreeMap copy = new TreeMap(entries);
        copy.put(key, value);
        return new DocResultMap(copy);
    }
}
