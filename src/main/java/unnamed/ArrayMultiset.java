/*
 * Presents a CountMap as a read-only multiset. Its size is the sum of all counts, fixed at
 * construction, and its iterator yields each key as many times as its count.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

/**
 * An immutable multiset over a count map: each element with the number of times it occurs.
 */
public final class ArrayMultiset extends MultisetBase {
    public final CountMap counts;
    private final int size;

    public ArrayMultiset(CountMap counts) {
        this.counts = counts;
        int total = 0;
        for (int i = 0; i < counts.size; i++) {
            total += counts.values[i];
        }
        this.size = total;
    }

    @Override
    public Set elementSet() {
        return new EntrySetView(this, 1);
    }

    @Override
    public boolean contains(Object o) {
        return counts.countOf(o) > 0;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private int index;
            // remaining counts the copies of keys[index] still to yield; it starts at the first
            // key's count, or 0 for an empty map.
            private int remaining = counts.size > 0 ? counts.values[0] : 0;

            @Override
            public boolean hasNext() {
                // Skips keys whose count is 0: counts [2,0,1] yield key 0 twice, then key 2 once,
                // then hasNext turns false.
                while (remaining == 0 && index + 1 < counts.size) {
                    index++;
                    remaining = counts.values[index];
                }
                return remaining > 0;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                remaining--;
                return counts.keys[index];
            }
        };
    }
}
