package unnamed;

import java.util.ConcurrentModificationException;

/**
 * The cursor over a CompactHashMap's slots that its entry, key and value iterators share: i is the
 * next slot, p the slot last returned (-1 when none), q the map's change count when made, r the map.
 */
public abstract class am0 {
    public int i;
    public int p;
    public int q;
    public CompactHashMap r;

    /** Throws when the map changed other than through this iterator. */
    public final void b() {
        if (r.v != q) {
            throw new ConcurrentModificationException();
        }
    }

    /** Moves i past the gaps that removed entries left. */
    public final void i() {
        while (i < r.t && !r.present[i]) {
            i++;
        }
    }

    public final boolean hasNext() {
        return i < r.t;
    }

    public final void remove() {
        b();
        if (p == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        r.c();
        r.removeEntryAt(p);
        p = -1;
        q = r.v;
    }
}
