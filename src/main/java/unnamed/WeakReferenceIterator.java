/*
 * Forwards each iteration call to the list's own iterator, which is taken once at construction.
 * remove deletes the last returned entry from that list, and cleared references are returned like
 * any others.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterates over the references of a WeakReferenceList.
 */
public final class WeakReferenceIterator implements Iterator {
    private final Iterator delegate;

    public WeakReferenceIterator(WeakReferenceList list) {
        this.delegate = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        delegate.remove();
    }
}
