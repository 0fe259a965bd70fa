package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Builds read-only maps from key-value pairs. */
public final class MapHelpers {

    /** A map of the given pairs, in their order; a later pair replaces an earlier one's value. */
    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
