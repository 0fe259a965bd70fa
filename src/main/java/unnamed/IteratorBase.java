package unnamed;

import java.util.Iterator;

/**
 * Read-only iterator: remove always throws. The constructor value is kept from the shrunk form and
 * changes nothing.
 */
public abstract class IteratorBase implements Iterator {
    public IteratorBase(int unused) {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
