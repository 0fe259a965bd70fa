package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Builds read-only maps from key-value pairs. */
public final class MapHelpers {

    /** A map of the given pairs, in their order; a later pair replaces an earlier one's value. */
    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** The same for the project's own pairs: first is the key and second the value. */
    public static Map mapOf(ObjectPair... pairs) {
        Map map = new LinkedHashMap(pairs.length * 2);
        for (ObjectPair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return Collections.unmodifiableMap(map);
    }
}
