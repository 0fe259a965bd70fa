package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Spliterator;

/**
 * An immutable set: no nulls, iteration in the order the elements were first given. asList gives
 * its elements as an immutable list, built once.
 */
public abstract class ImmutableSet extends AbstractSet {
    /** The spliterator characteristics of an immutable set. */
    public static final int defaultFlags = Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED | Spliterator.DISTINCT;

    /** The largest hash table an immutable collection builds. */
    private static final int MAX_TABLE_SIZE = 1 << 30;

    private transient BundleListFactory asList;

    @Override
    public abstract Iterator iterator();

    /**
     * The size of a hash table for n elements: a power of two, at least twice the highest one bit
     * of n - 1, and large enough to keep the load at most 0.7. Example: 5 gives 8, 6 gives 16.
     */
    public static int tableSizeFor(int n) {
        n = Math.max(n, 2);
        if (n < 751619276) {
            int tableSize = Integer.highestOneBit(n - 1) << 1;
            while (tableSize * 0.7 < n) {
                tableSize <<= 1;
            }
            return tableSize;
        }
        if (n >= MAX_TABLE_SIZE) {
            throw new IllegalArgumentException("collection too large");
        }
        return MAX_TABLE_SIZE;
    }

    /** The set of the first n elements, duplicates dropped; a null element throws. */
    public static ImmutableSet construct(int n, Object[] elements) {
        LinkedHashSet distinct = new LinkedHashSet(n);
        for (int i = 0; i < n; i++) {
            Object element = elements[i];
            if (element == null) {
                throw new NullPointerException("at index " + i);
            }
            distinct.add(element);
        }
        switch (distinct.size()) {
            case 0:
                return EmptyImmutableSet.INSTANCE;
            case 1:
                return new SingletonImmutableSet(distinct.iterator().next());
            default:
                return new ArraySet(distinct.toArray());
        }
    }

    /** The set of the collection's elements; an immutable set that is not a view is returned as is. */
    public static ImmutableSet copyOf(Collection elements) {
        if (elements instanceof ImmutableSet && !((ImmutableSet) elements).isPartialView()) {
            return (ImmutableSet) elements;
        }
        Object[] array = elements.toArray();
        return construct(array.length, array);
    }

    /** The elements as an immutable list, in iteration order. */
    public BundleListFactory asList() {
        BundleListFactory list = this.asList;
        if (list == null) {
            list = createAsList();
            this.asList = list;
        }
        return list;
    }

    public BundleListFactory createAsList() {
        Object[] array = toArray();
        return BundleListFactory.fromArray(array.length, array);
    }

    /** Copies the elements into array from offset; returns the offset after the last one. */
    public int copyIntoArray(int offset, Object[] array) {
        for (Object element : this) {
            array[offset++] = element;
        }
        return offset;
    }

    /** True when the set is a view of a larger storage, so copyOf copies it instead of sharing it. */
    public boolean isPartialView() {
        return false;
    }

    /** A set of two or more elements held in an array. */
    private static final class ArraySet extends ImmutableSet {
        private final Object[] elements;
        private final java.util.Set lookup;

        ArraySet(Object[] elements) {
            this.elements = elements;
            this.lookup = new java.util.HashSet(Arrays.asList(elements));
        }

        @Override
        public Iterator iterator() {
            return Collections.unmodifiableList(Arrays.asList(elements)).iterator();
        }

        @Override
        public boolean contains(Object o) {
            return lookup.contains(o);
        }

        @Override
        public int size() {
            return elements.length;
        }
    }
}
