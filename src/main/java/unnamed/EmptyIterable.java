package unnamed;

import java.util.Iterator;

/**
 * An empty sequence; every sub-range of it is the shared instance itself.
 */
public final class EmptyIterable implements IndexedSource, NavigableIterable {

    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final IndexedSource getStart(int index) {
        return INSTANCE;
    }

    @Override
    public final IndexedSource getEnd(int index) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

}
