/*
 * Map built on ArrayMapBase's array storage, which supplies size, put, remove, keyAt, removeAt and
 * ensureCapacity. The entry, key and value views are created on first request and then reused, and
 * they operate on this map directly. The bulk key helpers work through the base methods and report
 * a change by comparing the size before and after. The default Map operations delegate to the
 * interface defaults, which call back into this map's own get, put and remove.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public class ArrayMap extends ArrayMapBase implements Map {
    /**
     * Cached views, null until their accessor first runs; each holds this map rather than a copy.
     */
    public EntrySet entrySetCache;
    public KeySetView keySetCache;
    public ValuesView valuesCache;

    public ArrayMap() {
    }

    public ArrayMap(int i) {
        super(i);
    }

    public ArrayMap(ArrayMapBase map) {
        super(map);
    }

    @Override
    public final Set entrySet() {
        EntrySet entrySet = this.entrySetCache;
        if (entrySet == null) {
            entrySet = new EntrySet(0, this);
            this.entrySetCache = entrySet;
        }
        return entrySet;
    }

    /**
     * Stops at the first missing key and returns true for an empty collection.
     */
    public final boolean containsAllKeys(Collection elements) {
        for (Object element : elements) {
            if (!super.containsKey(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Set keySet() {
        KeySetView keySet = this.keySetCache;
        if (keySet == null) {
            keySet = new KeySetView(this);
            this.keySetCache = keySet;
        }
        return keySet;
    }

    /**
     * Returns true when at least one key was removed, judged by the size change; duplicate or
     * absent keys have no effect.
     */
    public final boolean removeAllKeys(Collection elements) {
        int oldSize = this.size;
        for (Object element : elements) {
            super.remove(element);
        }
        return oldSize != this.size;
    }

    public final boolean retainAllKeys(Collection elements) {
        int oldSize = this.size;
        // Walks from the last index down, so a removeAt only shifts entries that have already been
        // checked.
        for (int index = oldSize - 1; -1 < index; index--) {
            if (!elements.contains(keyAt(index))) {
                removeAt(index);
            }
        }
        return oldSize != this.size;
    }

    @Override
    public final void putAll(java.util.Map map) {
        int oldSize = this.size;
        // Grows the storage once up front. Keys that overlap existing ones make this an
        // overestimate, and put then replaces their values.
        ensureCapacity(map.size() + oldSize);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesView valuesView = this.valuesCache;
        if (valuesView == null) {
            valuesView = new ValuesView(this);
            this.valuesCache = valuesView;
        }
        return valuesView;
    }

    /**
     * These default Map operations forward to Map's default methods and work through this map's
     * own methods.
     */
    @Override
    public Object compute(Object key, BiFunction remappingFunction) {
        return Map.super.compute(key, remappingFunction);
    }

    @Override
    public Object computeIfAbsent(Object key, Function mappingFunction) {
        return Map.super.computeIfAbsent(key, mappingFunction);
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction remappingFunction) {
        return Map.super.computeIfPresent(key, remappingFunction);
    }

    @Override
    public void forEach(BiConsumer action) {
        Map.super.forEach(action);
    }

    @Override
    public Object merge(Object key, Object value, BiFunction remappingFunction) {
        return Map.super.merge(key, value, remappingFunction);
    }

    @Override
    public void replaceAll(BiFunction function) {
        Map.super.replaceAll(function);
    }
}
