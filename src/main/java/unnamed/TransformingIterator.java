package unnamed;

import java.util.Iterator;

/**
 * An iterator that yields getValue2 of each element of a backing iterator.
 */
public abstract class TransformingIterator implements Iterator {
    public final Iterator backingIterator;
    /** The subclass's case number; kept for it, unused here. */
    public final int kind;

    public TransformingIterator(Iterator backingIterator, int kind) {
        backingIterator.getClass();
        this.backingIterator = backingIterator;
        this.kind = kind;
    }

    /** The value yielded for one element of the backing iterator. */
    public abstract Object getValue2(Object element);

    @Override
    public final boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public final Object next() {
        return getValue2(backingIterator.next());
    }

    @Override
    public final void remove() {
        backingIterator.remove();
    }
}
