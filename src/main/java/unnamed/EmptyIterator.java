/*
 * One shared ListIterator that stands at the start of an empty list: it reports no elements in
 * either direction, throws on any move and refuses every change.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * The shared iterator over nothing.
 */
public final class EmptyIterator implements ListIterator {
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    private EmptyIterator() {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    /**
     * 0 and -1 are what ListIterator gives at the start of an empty list, so callers that compute
     * positions from them stay consistent.
     */
    @Override
    public int nextIndex() {
        return 0;
    }

    @Override
    public int previousIndex() {
        return -1;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }

    @Override
    public Object previous() {
        throw new NoSuchElementException();
    }

    /**
     * The three mutators throw UnsupportedOperationException because the iterator belongs to no
     * modifiable list.
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
