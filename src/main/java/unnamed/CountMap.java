package unnamed;

/**
 * Elements with their counts, in parallel arrays: keys[i] occurs values[i] times. The first size
 * slots are used.
 */
public final class CountMap {
    public Object[] keys;
    public int[] values;
    public int size;

    public CountMap(Object[] keys, int[] values, int size) {
        this.keys = keys;
        this.values = values;
        this.size = size;
    }

    /** How often element occurs; 0 when it doesn't. */
    public int countOf(Object element) {
        for (int i = 0; i < size; i++) {
            if (keys[i].equals(element)) {
                return values[i];
            }
        }
        return 0;
    }
}
