/*
 * Random-access, read-only window over a range of a parent ReadOnlyList. Reads are forwarded to
 * the parent with an offset instead of copying elements.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends ReadOnlyList implements RandomAccess {
    public final ReadOnlyList parent;
    public final int offset;
    public final int length;

    public SubListView(ReadOnlyList readOnlyList, int i, int i2) {
        super(0);
        this.parent = readOnlyList;
        this.offset = i;
        // The range is checked against the parent's size before the length is computed.
        RadioStationUtils.checkFromToIndex(i, i2, readOnlyList.getSize());
        this.length = i2 - i;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final Object get(int i) {
        int i2 = this.length;
        if (i < 0 || i >= i2) {
            CharSequenceKt.throwOutOfBounds(AppUtils2.concatWithInts(i, i2, "index: ", ", size: "));
            return null;
        }
        // For example, index 1 in a view with offset 3 reads parent index 4.
        return this.parent.get(this.offset + i);
    }

    @Override
    public final List subList(int i, int i2) {
        RadioStationUtils.checkFromToIndex(i, i2, this.length);
        int i3 = this.offset;
        // Nested views point at the original parent. With offset 2, subList(1, 3) covers parent
        // indices 3 to 5.
        return new SubListView(this.parent, i + i3, i3 + i2);
    }
}
