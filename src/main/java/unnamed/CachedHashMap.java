/*
 * Memoizes the map's hash code in hashCache and resets it to zero before putAll, put, setAt,
 * removeAt and clear hand off to ArrayMap, so the next hashCode call recomputes it from the
 * changed contents.
 */
package unnamed;

public final class CachedHashMap extends ArrayMap {
    public int hashCache;

    @Override
    public final void putAll(ArrayMapBase entry) {
        this.hashCache = 0;
        super.putAll(entry);
    }

    @Override
    public final int hashCode() {
        // Zero means not cached, so a map whose real hash is 0 recomputes on every call but still
        // returns the right value.
        if (this.hashCache == 0) {
            this.hashCache = super.hashCode();
        }
        return this.hashCache;
    }

    @Override
    public final Object setAt(int index, Object value) {
        this.hashCache = 0;
        return super.setAt(index, value);
    }

    @Override
    public final Object removeAt(int index) {
        this.hashCache = 0;
        return super.removeAt(index);
    }

    @Override
    public final void clear() {
        this.hashCache = 0;
        super.clear();
    }

    @Override
    public final Object put(Object key, Object value) {
        this.hashCache = 0;
        return super.put(key, value);
    }

    public CachedHashMap(int i) {
        super(i);
    }
}
