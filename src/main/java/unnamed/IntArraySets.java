/*
 * Static entry point returning a new set of int arrays built by Delays.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {
    public static Set<int[]> newIntArraySet() {
        return Delays.createIntArraySet();
    }
}
