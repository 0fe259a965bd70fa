package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator whose values come from computeNext. computeNext either stores a value in nextValue and
 * sets state 1, or sets state 2 when nothing follows. State 0 means the next value is not computed
 * yet, and 3 marks a computeNext that threw, after which the iterator is unusable.
 */
public abstract class BaseIterator implements Iterator {
    public int state;
    public Object nextValue;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        if (state == 3) {
            throw new IllegalStateException("computeNext failed before");
        }
        if (state == 1) {
            return true;
        }
        if (state == 2) {
            return false;
        }
        state = 3;
        computeNext();
        return state == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 0;
        return nextValue;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
