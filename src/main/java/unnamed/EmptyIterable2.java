/*
 * Iterable whose every iterator() call returns the shared EmptyIterator.INSTANCE.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable2 implements Iterable {
    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
