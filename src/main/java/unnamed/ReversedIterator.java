package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * Iterates a {@link ReversedList} by walking its delegate backwards from the end.
 */
public final class ReversedIterator implements Iterator {
    /** The delegate's list iterator, placed after its last element. */
    public final ListIterator delegate;

    public ReversedIterator(ReversedList list) {
        this.delegate = list.delegate.listIterator(list.delegate.size());
    }

    @Override
    public boolean hasNext() {
        return delegate.hasPrevious();
    }

    @Override
    public Object next() {
        return delegate.previous();
    }

    @Override
    public void remove() {
        delegate.remove();
    }
}
