/*
 * Helpers that build maps from Kotlin Pair arrays, Pair lists or another map. They size a
 * LinkedHashMap with mapCapacity so it holds all entries without resizing. Empty input yields
 * Kotlin's empty map and a single entry yields Collections.singletonMap. Otherwise a LinkedHashMap
 * keeps insertion order.
 */
package unnamed;

import kotlin.Pair;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class Maps extends RegionUtils {

    public static Object getOrThrow(Object key, Map map) {
        Object value = map.get(key);
        // containsKey separates a key mapped to null, which returns null, from an absent key,
        // which throws.
        if (value != null || map.containsKey(key)) {
            return value;
        }
        throw new NoSuchElementException("Key " + key + " is missing in the map.");
    }

    /**
     * Sizes a hash map for the default 0.75 load factor: 12 gives (int)(12 / 0.75 + 1) = 17.
     * Negative input is returned unchanged, sizes below 3 get one extra slot, and sizes of 2^30 or
     * more give Integer.MAX_VALUE.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map mapOf(Pair... pairs) {
        if (pairs.length > 0) {
            LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
            int length = pairs.length;
            for (int i = 0; i < length; i++) {
                Pair pair = pairs[i];
                // When a first component repeats, the later pair's value replaces the earlier one,
                // and the key keeps its first position.
                map.put(pair.getFirst(), pair.getSecond());
            }

            return map;
        } else {
            return kotlin.collections.MapsKt.emptyMap();
        }
    }

    public static Map toMapFromList(ArrayList pairs) {
        switch (pairs.size()) {
            case 0:
                return kotlin.collections.MapsKt.emptyMap();
            case 1:
                Pair firstPair = (Pair) pairs.get(0);
                return Collections.singletonMap(firstPair.getFirst(), firstPair.getSecond());
            default:
                LinkedHashMap sizeMap = new LinkedHashMap(mapCapacity(pairs.size()));
                Iterator it = pairs.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    sizeMap.put(pair.getFirst(), pair.getSecond());
                }

                return sizeMap;
        }
    }

    public static Map copyToMap(LinkedHashMap map) {
        switch (map.size()) {
            case 0:
                return kotlin.collections.MapsKt.emptyMap();
            case 1:
                Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
                return Collections.singletonMap(entry.getKey(), entry.getValue());
            default:
                // Copies, so later changes to the argument do not reach the result.
                return new LinkedHashMap(map);
        }
    }
}
