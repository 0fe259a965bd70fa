package unnamed;

import java.util.Iterator;

/**
 * Iterates bytes one at a time; next() boxes what nextByte() returns, and removal is not supported.
 */
public abstract class AbstractByteIterator implements Iterator<Byte> {
    /**
     * The int argument is ignored.
     */
    public AbstractByteIterator(int ignored) {
    }

    public abstract byte nextByte();

    @Override
    public final Byte next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
