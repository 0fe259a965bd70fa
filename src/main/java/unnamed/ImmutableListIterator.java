/*
 * Bidirectional list iterator over a zzhv, with cursor marking the gap before the next element.
 * The size is captured once in the constructor, so hasNext compares against that snapshot rather
 * than the list's current size.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzhd;
import com.google.android.gms.internal.cast.zzhv;
import com.google.android.gms.internal.cast.zzim;

public final class ImmutableListIterator extends zzim {
    public final zzhv list;
    public int cursor;
    public final int size;

    public ImmutableListIterator(zzhv list, int index) {
        super();
        int size = list.size();
        zzhd.zzc(index, size, "index");
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override 
    public final Object next() {
        if (hasNext()) {
            // Returns the element at the cursor, then moves past it: from cursor 0, next() gives
            // element 0 and leaves the cursor at 1.
            return getElement(this.cursor++);
        }
        ThrowUtils.throwNoSuchElement();
        return null;
    }

    @Override 
    public final int nextIndex() {
        return this.cursor;
    }

    @Override 
    public final Object previous() {
        if (hasPrevious()) {
            // Steps back first, then reads, so next() followed by previous() returns the same
            // element twice.
            return getElement(--this.cursor);
        }
        ThrowUtils.throwNoSuchElement();
        return null;
    }

    @Override 
    public final int previousIndex() {
        // At the start, with cursor 0, this gives -1.
        return this.cursor - 1;
    }
}
