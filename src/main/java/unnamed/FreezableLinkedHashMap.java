/*
 * Keeps an insertion-ordered map that can be frozen. clear, put, putAll and remove first call
 * ensureMutable, which calls Preconditions2.throwUnsupported when mutable is false, and the shared
 * EMPTY instance starts frozen. copy() gives a map with the same entries that accepts writes.
 * equals compares byte array values with Arrays.equals, and hashCode hashes byte array keys and
 * values by their contents.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// Byte array keys and values are compared and hashed by content.
public final class FreezableLinkedHashMap extends LinkedHashMap {
    public static final FreezableLinkedHashMap EMPTY;
    /**
     * Only the no-arg constructor and copy() set this to true. The Map-copying constructor leaves
     * it at Java's default of false, so such a map starts frozen.
     */
    public boolean mutable;

    public FreezableLinkedHashMap() {
        this.mutable = true;
    }

    public FreezableLinkedHashMap(Map map) {
        super(map);
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            Preconditions2.throwUnsupported();
        }
    }

    public final FreezableLinkedHashMap copy() {
        // An empty source yields a plain new map, which the no-arg constructor already makes
        // mutable.
        if (isEmpty()) {
            return new FreezableLinkedHashMap();
        }
        FreezableLinkedHashMap q = new FreezableLinkedHashMap(this);
        // Needed because the Map constructor leaves mutable false; without this line the copy
        // would refuse writes.
        q.mutable = true;
        return q;
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        // The type test comes first, so null and non-maps are unequal. Entries are then matched by
        // key lookup in the other map, not by order.
        if (!(obj instanceof Map)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        Map map = (Map) obj;
        if (size() != map.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object obj2 = map.get(entry.getKey());
            // Contents are compared only when both values are byte arrays; otherwise the stored
            // value's equals decides.
            if (value instanceof byte[] && obj2 instanceof byte[]) {
                if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
                    return false;
                }
            } else if (!value.equals(obj2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int objectHashCode;
        int objectHashCode2;
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            Object key = entry.getKey();
            if (key instanceof byte[]) {
                byte[] bArr = (byte[]) key;
                int length = bArr.length;
                Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                int i2 = length;
                // The hash starts at the array length and folds in each byte as h*31+b. For {1, 2}
                // that gives 2, then 63, then 1955. A result of 0 is replaced by 1, so an empty
                // array hashes to 1.
                for (int i3 = 0; i3 < length; i3++) {
                    i2 = (i2 * 31) + bArr[i3];
                }
                objectHashCode = i2 == 0 ? 1 : i2;
            } else {
                objectHashCode = key.hashCode();
            }
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] bArr2 = (byte[]) value;
                int length2 = bArr2.length;
                Charset charset2 = java.nio.charset.StandardCharsets.UTF_8;
                int i4 = length2;
                for (int i5 = 0; i5 < length2; i5++) {
                    i4 = (i4 * 31) + bArr2[i5];
                }
                if (i4 == 0) {
                    objectHashCode2 = 1;
                } else {
                    objectHashCode2 = i4;
                }
            } else {
                objectHashCode2 = value.hashCode();
            }
            // Summing key XOR value over the entries keeps the total independent of iteration
            // order.
            i += objectHashCode2 ^ objectHashCode;
        }
        return i;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        ensureMutable();
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        // These getClass() calls reject a null key or value with NullPointerException before the
        // entry is stored.
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        ensureMutable();
        // Every key and value of the source is checked before super.putAll, so a null anywhere
        // throws before any entry is copied.
        for (Object obj : map.keySet()) {
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            obj.getClass();
            map.get(obj).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        ensureMutable();
        return super.remove(obj);
    }

    static {
        FreezableLinkedHashMap freezableLinkedHashMap = new FreezableLinkedHashMap();
        EMPTY = freezableLinkedHashMap;
        // Set after construction because the no-arg constructor turns mutable on.
        freezableLinkedHashMap.mutable = false;
    }
}
