/*
 * Snapshot of one slot of a CountMap, reading keys[index] and values[index] once when built.
 * Equality needs the same count and an equal element.
 */
package unnamed;

/**
 * The element at an index of a count map, with its count.
 */
public final class CountEntry {
    public final Object element;
    public final int count;

    public CountEntry(CountMap counts, int index) {
        this.element = counts.keys[index];
        this.count = counts.values[index];
    }

    public int getCount() {
        return count;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CountEntry && ((CountEntry) o).count == count && ((CountEntry) o).element.equals(element);
    }

    @Override
    public int hashCode() {
        return element.hashCode() ^ count;
    }

    @Override
    public String toString() {
        // Count 1 prints only the element, so "a" with count 3 gives "a x 3" and with count 1
        // gives "a".
        return count == 1 ? String.valueOf(element) : element + " x " + count;
    }
}
