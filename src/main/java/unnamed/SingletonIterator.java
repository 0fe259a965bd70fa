/*
 * A one-shot iterator whose only state is the done flag: the first next call returns the element
 * and sets it.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Yields its one element once.
 */
public final class SingletonIterator extends ReadOnlyIterator {
    public final Object element;
    public boolean done;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    @Override
    public final boolean hasNext() {
        return !done;
    }

    @Override
    public final Object next() {
        // Every call after the first throws rather than returning the element again.
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return element;
    }
}
