/*
 * Two-way iterator over a zzbw list. The cursor sits between elements and starts at the given
 * index. The size is read once in the constructor, and both directions read elements through
 * getElement.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbj;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzcl;

public final class TagFieldListIterator extends zzcl {
    public final int size;
    public int index;
    public final zzbw list;

    public TagFieldListIterator(zzbw list, int index) {
        int listSize = list.size();
        zzbj.zzb(index, listSize, "index");
        this.size = listSize;
        this.index = index;
        this.list = list;
    }

    public final Object getElement(int position) {
        return this.list.get(position);
    }

    @Override
    public final boolean hasNext() {
        // The cursor ranges from 0 to size. next reads at the cursor and then advances, while
        // previous steps back and then reads. At index 2, next returns element 2 and previous
        // returns element 1.
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        Object element;
        if (this.hasNext()) {
            element = this.getElement(this.index++);
        } else {
            // Past the end, ThrowUtils.fail is called; the null that follows only keeps element
            // assigned on that path.
            ThrowUtils.fail();
            element = null;
        }

        return element;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        Object element;
        if (this.hasPrevious()) {
            element = this.getElement(--this.index);
        } else {
            // Before the start, ThrowUtils.fail is called in the same way as in next.
            ThrowUtils.fail();
            element = null;
        }

        return element;
    }

    @Override
    public final int previousIndex() {
        // Gives -1 when the cursor is at the start.
        return this.index - 1;
    }
}
