/*
 * A LinkedHashMap that can be frozen: put, putAll, remove and clear first check the mutable flag
 * and call Preconditions2.throwUnsupported when it is false. Equality and hashing compare
 * byte-array values by content rather than identity, so two maps holding equal arrays are equal
 * and hash alike. The shared EMPTY instance is frozen in the static initializer, and mutableCopy
 * hands out a writable map. put and putAll also reject null keys and values before anything is
 * stored.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
    /**
     * Shared frozen empty instance; any mutating call on it goes through checkMutable.
     */
    public static final ImmutableLinkedMap EMPTY;
    public boolean mutable;

    static {
        ImmutableLinkedMap immutableMap = new ImmutableLinkedMap();
        EMPTY = immutableMap;
        immutableMap.mutable = false;
    }

    /**
     * The no-arg constructor yields a writable map, while the copy constructor leaves the flag at
     * its default false until a caller sets it.
     */
    public ImmutableLinkedMap() {
        this.mutable = true;
    }

    /**
     * For byte arrays the hash starts at the length and folds in each signed byte with multiplier
     * 31, mapping a result of 0 to 1; for {1, 2}: 2*31+1 = 63, then 63*31+2 = 1955. Other values
     * use their own hashCode, so null throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            int len = bytes.length;
            Charset charset = java.nio.charset.Charset.defaultCharset();
            int hash = len;
            for (int i = 0; i < len; i++) {
                hash = (hash * 31) + bytes[i];
            }
            return hash == 0 ? 1 : hash;
        } else if (obj instanceof EnumLite) {
            Preconditions2.throwUnsupported();
            return 0;
        } else {
            return obj.hashCode();
        }
    }

    public final void checkMutable() {
        if (!this.mutable) {
            Preconditions2.throwUnsupported();
        }
    }

    public final ImmutableLinkedMap mutableCopy() {
        // An empty source gets a fresh map instead of a copy; either way the returned map is
        // writable.
        if (isEmpty()) {
            return new ImmutableLinkedMap();
        }
        ImmutableLinkedMap immutableMap = new ImmutableLinkedMap(this);
        immutableMap.mutable = true;
        return immutableMap;
    }

    @Override // java.util.LinkedHashMap, java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Map)) {
            return false;
        }
        Map map = (Map) o;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object otherValue = map.get(entry.getKey());
            // When both values are byte arrays they are compared element by element; otherwise
            // equals is called on this map's value, which must not be null.
            if (!(value instanceof byte[]) || !(otherValue instanceof byte[]) ? !value.equals(otherValue) : !Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            // Summing per-entry key-hash XOR value-hash makes the result independent of iteration
            // order.
            hash += hashOf(entry.getValue()) ^ hashOf(entry.getKey());
        }
        return hash;
    }

    @Override
    public final Object put(Object key, Object value) {
        checkMutable();
        Charset charset = java.nio.charset.Charset.defaultCharset();
        // getClass throws NullPointerException on a null key or value before the map is changed.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every entry is checked for nulls before any is copied, so one bad entry leaves this map
        // unchanged.
        for (Object key : map.keySet()) {
            Charset charset = java.nio.charset.Charset.defaultCharset();
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    public ImmutableLinkedMap(Map map) {
        super(map);
    }
}
