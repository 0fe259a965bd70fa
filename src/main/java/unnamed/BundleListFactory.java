package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.RandomAccess;

/**
 * An immutable list: its factories copy their input, and the views it hands out share its storage.
 */
public abstract class BundleListFactory extends AbstractList implements RandomAccess {

    public static BundleListFactory of() {
        return BundleList.EMPTY;
    }

    public static BundleListFactory of(Object element) {
        return fromArray(1, new Object[] {element});
    }

    public static BundleListFactory copyOf(Collection elements) {
        if (elements instanceof BundleListFactory && !((BundleListFactory) elements).isPartialView()) {
            return (BundleListFactory) elements;
        }
        Object[] array = elements.toArray();
        return fromArray(array.length, array);
    }

    /** A list of the array's elements; the array is copied. */
    public static BundleListFactory copyOf(Object[] elements) {
        Object[] array = elements.clone();
        return fromArray(array.length, array);
    }

    /** A list of the elements sorted by the comparator (a stable sort); the input is copied. */
    public static BundleList copyMapped(Collection elements, Comparator comparator) {
        Object[] array = elements.toArray();
        Arrays.sort(array, comparator);
        return fromArray(array.length, array);
    }

    /**
     * Returns the first length elements of array, which the list takes over; null elements are refused.
     */
    public static BundleList fromArray(int length, Object[] array) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return length == 0 ? BundleList.EMPTY : new BundleList(array, length);
    }

    public static BundleListBuilder builder() {
        return new BundleListBuilder();
    }

    /**
     * True when the list is a view of a larger storage, so copyOf copies it instead of sharing it.
     */
    public boolean isPartialView() {
        return false;
    }

    /**
     * Returns the array holding the elements from startOffset to endOffset, or null when there is none.
     */
    public Object[] backingArray() {
        return null;
    }

    public int startOffset() {
        throw new UnsupportedOperationException();
    }

    public int endOffset() {
        throw new UnsupportedOperationException();
    }

    /**
     * Copies the elements into array from offset; returns the offset after the last one.
     */
    public int copyIntoArray(int offset, Object[] array) {
        int size = size();
        for (int i = 0; i < size; i++) {
            array[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public BundleListFactory subList(int fromIndex, int toIndex) {
        CodeUtils.checkRangeIndices(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        return length == 0 ? BundleList.EMPTY : new ImmutableSubList(this, fromIndex, length);
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] toArray() {
        Object[] array = new Object[size()];
        copyIntoArray(0, array);
        return array;
    }

    @Override
    public String toString() {
        return Arrays.toString(toArray());
    }
}
