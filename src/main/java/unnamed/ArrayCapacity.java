/*
 * Computes a grown array capacity from the current size and the required minimum, capped at
 * Integer.MAX_VALUE.
 */
package unnamed;

public abstract class ArrayCapacity {
    public static int newCapacity(int i, int i2) {
        int i3;
        if (i2 >= 0) {
            if (i2 <= i) {
                return i;
            }
            // Grows by half plus one if that is enough; otherwise it doubles the top bit of need
            // minus one, so size 10 with need 40 gives 32 << 1 = 64.
            int i4 = (i >> 1) + i + 1;
            if (i4 >= i2) {
                i3 = i4;
            } else {
                i3 = Integer.highestOneBit(i2 - 1) << 1;
            }
            if (i3 < 0) {
                return Integer.MAX_VALUE;
            }
            return i3;
        }
        CoroutineErrors.report("cannot store more than MAX_VALUE elements");
        return 0;
    }

    public abstract ArrayCapacity copyWith(Object obj);
}
