package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A least-recently-used cache whose items have sizes (sizeOf) and whose total size stays within
 * maxSize; each item pushed out is handed to onItemEvicted.
 */
public class BoundedCache {
    public final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>(100, 0.75f, true);
    public long maxSize;
    public long currentSize;

    public BoundedCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public int sizeOf(Object item) {
        return 1;
    }

    public void onItemEvicted(Object key, Object item) {
    }

    public synchronized Object get(Object key) {
        return entries.get(key);
    }

    /** Stores item under key and returns the item it replaced; one larger than maxSize is evicted at once. */
    public synchronized Object put(Object key, Object item) {
        int size = sizeOf(item);
        if (size >= maxSize) {
            onItemEvicted(key, item);
            return null;
        }
        currentSize += size;
        Object old = entries.put(key, item);
        if (old != null) {
            currentSize -= sizeOf(old);
            if (!old.equals(item)) {
                onItemEvicted(key, old);
            }
        }
        trimToSize(maxSize);
        return old;
    }

    public synchronized Object remove(Object key) {
        Object item = entries.remove(key);
        if (item != null) {
            currentSize -= sizeOf(item);
        }
        return item;
    }

    /** Sets a new maximum size and evicts the least recently used items until it holds. */
    public synchronized void resize(long size) {
        this.maxSize = size;
        trimToSize(size);
    }

    public synchronized void trimToSize(long size) {
        Iterator<Map.Entry<Object, Object>> it = entries.entrySet().iterator();
        while (currentSize > size && it.hasNext()) {
            Map.Entry<Object, Object> eldest = it.next();
            it.remove();
            currentSize -= sizeOf(eldest.getValue());
            onItemEvicted(eldest.getKey(), eldest.getValue());
        }
    }
}
