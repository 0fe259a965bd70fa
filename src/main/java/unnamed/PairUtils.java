/*
 * Wraps two values in a Kotlin Pair, keeping their order.
 */
package unnamed;

import kotlin.Pair;

/** Makes key-value pairs. */
public final class PairUtils {

    public static Pair newPair(Object first, Object second) {
        return new Pair(first, second);
    }
}
