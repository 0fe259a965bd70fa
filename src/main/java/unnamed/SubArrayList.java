/*
 * Read-only list view over a shared array. It exposes length elements taken from every second
 * slot, beginning at offset.
 */
package unnamed;

import java.util.Objects;


public final class SubArrayList extends BundleListFactory {
    public final transient Object[] items;
    public final transient int length;
    public final transient int offset;

    public SubArrayList(Object[] items, int offset, int length) {
        this.items = items;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int index) {
        // With offset 1, index 2 reads slot 5. A null slot throws instead of being returned.
        CodeUtils.checkElementIndex(index, this.length);
        // elements are stored two slots apart, starting at offset
        Object obj = this.items[(index + index) + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
