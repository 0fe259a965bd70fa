/*
 * A single empty ImmutableSet: INSTANCE is the only object, and every query answers as for a set
 * with no elements.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * The immutable set with no elements.
 */
public final class EmptyImmutableSet extends ImmutableSet {
    public static final EmptyImmutableSet INSTANCE = new EmptyImmutableSet();

    private EmptyImmutableSet() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public boolean contains(Object o) {
        // Answers false for any argument, null included, without looking at it.
        return false;
    }

    @Override
    public int size() {
        return 0;
    }
}
