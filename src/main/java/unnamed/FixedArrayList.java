/*
 * Exposes a fixed ByteString array as a read-only random-access list whose size is the array
 * length, carrying an int array alongside it.
 */
package unnamed;

import java.util.RandomAccess;

import okio.ByteString;

public final class FixedArrayList extends ReadOnlyList implements RandomAccess {
    public final ByteString[] items;
    public final int[] ids;

    public FixedArrayList(ByteString[] items, int[] ids) {
        super(0);
        this.items = items;
        this.ids = ids;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public boolean contains(Object element) {
        // Any non-ByteString argument, null included, is rejected here before the inherited search
        // runs.
        if (!(element instanceof ByteString)) return false;
        return super.contains((ByteString) element);
    }

    @Override
    public Object get(int index) {
        // An out-of-range index throws ArrayIndexOutOfBoundsException from the array access.
        return items[index];
    }

    @Override
    public int indexOf(Object element) {
        if (!(element instanceof ByteString)) return -1;
        return super.indexOf((ByteString) element);
    }

    @Override
    public int lastIndexOf(Object element) {
        if (!(element instanceof ByteString)) return -1;
        return super.lastIndexOf((ByteString) element);
    }

}
