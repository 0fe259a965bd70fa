package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Iterates its iterables one after another (kind 1: the concatenation of several collections).
 */
public final class ConcatenatingIterable implements Iterable {
    public final int kind;
    public final Iterable[] iterables;

    public ConcatenatingIterable(int kind, Iterable[] iterables) {
        this.kind = kind;
        this.iterables = iterables;
    }

    /** A FlatteningIterator over each iterable's iterator, in order. */
    @Override
    public Iterator iterator() {
        ArrayList iterators = new ArrayList(iterables.length);
        for (Iterable iterable : iterables) {
            iterators.add(iterable.iterator());
        }
        FlatteningIterator iterator = new FlatteningIterator();
        iterator.currentIterator = Collections.emptyIterator();
        iterator.outerIterator = iterators.iterator();
        return iterator;
    }
}
