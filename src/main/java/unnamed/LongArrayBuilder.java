package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A set being built, in insertion order; keys holds its elements as map keys.
 */
public final class LongArrayBuilder extends AbstractSet {
    public final LinkedHashMap keys = new LinkedHashMap();

    @Override
    public boolean add(Object element) {
        return keys.put(element, Boolean.TRUE) == null;
    }

    @Override
    public boolean contains(Object element) {
        return keys.containsKey(element);
    }

    @Override
    public Iterator iterator() {
        return keys.keySet().iterator();
    }

    @Override
    public int size() {
        return keys.size();
    }
}
