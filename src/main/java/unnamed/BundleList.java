/*
 * An immutable list that reads only the first length slots of its array, so the array may be
 * longer than the list.
 */
package unnamed;

/**
 * Immutable list over the first length elements of an array.
 */
public final class BundleList extends BundleListFactory {
    /**
     * Shared by fromArray for every zero-length result.
     */
    public static final BundleList EMPTY = new BundleList(new Object[0], 0);

    public final transient Object[] array;
    public final transient int length;

    public BundleList(Object[] array, int length) {
        this.array = array;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        // Bounds are checked against length, not array.length, so slots past length stay
        // unreachable.
        CodeUtils.checkElementIndex(index, length);
        return array[index];
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public Object[] backingArray() {
        return array;
    }

    @Override
    public int startOffset() {
        return 0;
    }

    @Override
    public int endOffset() {
        return length;
    }

    @Override
    public int copyIntoArray(int offset, Object[] target) {
        // Copies only the first length slots.
        System.arraycopy(array, 0, target, offset, length);
        return offset + length;
    }
}
