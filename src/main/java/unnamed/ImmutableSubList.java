/*
 * Read-only view of a contiguous range of another BundleListFactory that shares its backing array
 * instead of copying it. Offsets are relative to the source, so positions in the shared array add
 * the source's own start offset.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends BundleListFactory {
    public final transient int length;
    public final transient int offset;
    public final BundleListFactory source;

    public ImmutableSubList(BundleListFactory immutableList, int offset, int length) {
        this.source = immutableList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] backingArray() {
        return this.source.backingArray();
    }

    @Override
    public final int endOffset() {
        // Example: a source starting at 2, with offset 3 and length 4, gives a view spanning array
        // positions 5 up to 9.
        return this.source.startOffset() + this.offset + this.length;
    }

    @Override
    public final int startOffset() {
        return this.source.startOffset() + this.offset;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against this view's length, not the source's, then shifted by
        // offset into the source's index space.
        CodeUtils.checkElementIndex(index, this.length);
        return this.source.get(index + this.offset);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final BundleListFactory subList(int fromIndex, int toIndex) {
        // The range is translated into source indices and the source is sliced directly, so views
        // do not nest; for example, offset 3 with range 1 to 2 asks the source for 4 to 5.
        CodeUtils.checkRangeIndices(fromIndex, toIndex, this.length);
        int offset = this.offset;
        return this.source.subList(fromIndex + offset, offset + toIndex);
    }
}
