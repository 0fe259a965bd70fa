/*
 * Read-only Map base class. clear, put, putAll and remove(key) throw
 * UnsupportedOperationException, and the Map defaults it re-declares, such as compute or merge,
 * write through put or remove, so they throw whenever they would change the map. Subclasses supply
 * get, size, the entry set, key set and values, and report whether they are a partial view. The
 * three views are created on first request and cached in transient fields, which are null again
 * after deserialization and rebuilt on next use. copyOf returns an existing instance where it can
 * and otherwise copies through the ColorResource builder.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public abstract class ImmutableMap implements Map, Serializable {
    /**
     * Null until entrySet first runs; holds the set that createEntrySet returned.
     */
    public transient ImmutableSet entries;
    public transient ImmutableSet keys;
    public transient BundleListFactory valuesCache;

    /**
     * Each override below only calls the Map default; those defaults read through get and write
     * through put or remove, which this class rejects.
     */
    @Override
    public Object compute(Object obj, BiFunction biFunction) {
        return Map.super.compute(obj, biFunction);
    }

    @Override
    public Object computeIfAbsent(Object obj, Function function) {
        return Map.super.computeIfAbsent(obj, function);
    }

    @Override
    public Object computeIfPresent(Object obj, BiFunction biFunction) {
        return Map.super.computeIfPresent(obj, biFunction);
    }

    @Override
    public void forEach(BiConsumer biConsumer) {
        Map.super.forEach(biConsumer);
    }

    @Override
    public Object merge(Object obj, Object obj2, BiFunction biFunction) {
        return Map.super.merge(obj, obj2, biFunction);
    }

    public Object putIfAbsent(Object obj, Object obj2) {
        return Map.super.putIfAbsent(obj, obj2);
    }

    @Override
    public boolean remove(Object obj, Object obj2) {
        return Map.super.remove(obj, obj2);
    }

    @Override
    public Object replace(Object obj, Object obj2) {
        return Map.super.replace(obj, obj2);
    }

    @Override
    public boolean replace(Object obj, Object obj2, Object obj3) {
        return Map.super.replace(obj, obj2, obj3);
    }

    @Override
    public void replaceAll(BiFunction biFunction) {
        Map.super.replaceAll(biFunction);
    }

    /**
     * Starts an empty builder with initial capacity 4.
     */
    public static ColorResource builder() {
        return new ColorResource(4, 6);
    }

    public static ImmutableMap copyOf(Map<?, ?> map) {
        // An ImmutableMap is returned unchanged unless it is also a SortedMap or a partial view;
        // those cases, and every other map, are copied.
        if ((map instanceof ImmutableMap) && !(map instanceof SortedMap)) {
            ImmutableMap kvMap = (ImmutableMap) map;
            if (!kvMap.isPartialView()) {
                return kvMap;
            }
        }
        Iterable entryIterable = (Iterable) map.entrySet();
        // Presizes the builder to the entry count, for example 10 entries give capacity 10; 4 is
        // used only when the entry set is not a Collection.
        int initialCapacity = entryIterable instanceof Collection ? ((Collection) entryIterable).size() : 4;
        ColorResource builder = new ColorResource(initialCapacity, 6);
        builder.addAllEntries((Collection) entryIterable);
        return builder.build(true);
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object key) {
        // A key mapped to null counts as absent, because a null from get is read as missing.
        return get(key) != null;
    }

    @Override
    public final boolean containsValue(Object value) {
        return valuesView().contains(value);
    }

    public final boolean equals(Object object) {
        return LazyUtils.mapEquals(object, this);
    }

    @Override
    public ImmutableSet entrySet() {
        ImmutableSet entries = this.entries;
        if (entries == null) {
            entries = createEntrySet();
            this.entries = entries;
        }
        return entries;
    }

    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        // Same rule as containsKey: a present key whose value is null yields the default.
        return obj3 != null ? obj3 : obj2;
    }

    public ImmutableSet keySet() {
        ImmutableSet immutableMap$KeySet = this.keys;
        if (immutableMap$KeySet == null) {
            immutableMap$KeySet = createKeySet();
            this.keys = immutableMap$KeySet;
        }
        return immutableMap$KeySet;
    }

    public final int hashCode() {
        // Derived from the entry set alone, through RadioStreamUtils.setHashCode.
        return RadioStreamUtils.setHashCode(entrySet());
    }

    public abstract ImmutableSet createEntrySet();

    public abstract ImmutableSet createKeySet();

    public abstract BundleListFactory createValues();

    public abstract boolean isPartialView();

    @Override
    public abstract Object get(Object key);

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    public final String toString() {
        int size = size();
        AppUtils.checkNonNegative(size, "size");
        // Reserves 8 chars per entry, capped at 2^30; the long multiply keeps size*8 from
        // overflowing int, so 3 entries reserve 24 chars. Output looks like {a=1, b=2}.
        StringBuilder builder = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        builder.append('{');
        boolean first = true;
        Iterator<Map.Entry> it = entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = it.next();
            if (!first) {
                builder.append(", ");
            }
            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
            first = false;
        }
        builder.append('}');
        return builder.toString();
    }

    public Collection values() {
        return valuesView();
    }

    /**
     * values and containsValue both use this cached collection, which createValues builds on first
     * use.
     */
    public BundleListFactory valuesView() {
        BundleListFactory createValues = this.valuesCache;
        if (createValues == null) {
            createValues = createValues();
            this.valuesCache = createValues;
        }
        return createValues;
    }
}
