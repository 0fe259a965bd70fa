/*
 * List backed by an Object array with separate capacity and size, growing by about half when full.
 * Every mutator calls ensureMutable before touching the array, so a list built with mutable false
 * is checked first, and each successful change bumps modCount for the fail-fast iterators of
 * AbstractList. zzf produces a new mutable list with a chosen capacity and the same elements.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzyl;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends MutabilityAwareList implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(ObjectArrayList.EMPTY_ARRAY, 0, false);
    public Object[] elements;
    /**
     * Logical size; slots from count up to elements.length are spare capacity.
     */
    public int count;

    public ObjectArrayList(Object[] elements, int count, boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.count = count;
    }

    @Override // java.util.AbstractList, java.util.List
    public final void add(int i, Object element) {
        ensureMutable();
        if (i < 0) {
            CharSequenceKt.throwIndexOutOfBounds("Index:" + i + ", Size:" + this.count);
            return;
        }
        int size = this.count;
        // Unlike get, i may equal count here, which appends at the end.
        if (i > size) {
            CharSequenceKt.throwIndexOutOfBounds("Index:" + i + ", Size:" + this.count);
            return;
        }
        Object[] array = this.elements;
        int length = array.length;
        if (size < length) {
            System.arraycopy(array, i, array, i + 1, size - i);
        } else {
            // When full, capacity becomes length*3/2+1 but at least 10, so 0 grows to 10 and 10 to
            // 16; the old contents are copied in two parts, leaving slot i free for the new
            // element.
            Object[] grown = new Object[Math.max(length * 3 / 2 + 1, 10)];
            System.arraycopy(this.elements, 0, grown, 0, i);
            System.arraycopy(this.elements, i, grown, i + 1, this.count - i);
            this.elements = grown;
        }
        this.elements[i] = element;
        this.count++;
        this.modCount++;
    }

    @Override // com.google.android.gms.internal.cast.zzyl
    public final zzyl zzf(int newSize) {
        // newSize is the new array capacity and must be at least count, otherwise
        // Preconditions2.throwIllegalArgument is called; a capacity of 0 reuses EMPTY_ARRAY
        // instead of allocating.
        if (newSize >= this.count) {
            return new ObjectArrayList(newSize == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, newSize), this.count, true);
        }
        Preconditions2.throwIllegalArgument();
        return null;
    }

    public final void ensureIndexInRange(int i) {
        if (i >= 0 && i < this.count) {
            return;
        }
        CharSequenceKt.throwIndexOutOfBounds("Index:" + i + ", Size:" + this.count);
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int index) {
        ensureIndexInRange(index);
        return this.elements[index];
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        Object[] array = this.elements;
        Object removed = array[i];
        int size = this.count;
        // Removing the last element needs no shift; otherwise the tail after i moves left by one.
        if (i < size - 1) {
            System.arraycopy(array, i + 1, array, i, (size - i) - 1);
        }
        this.count--;
        this.modCount++;
        return removed;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int i, Object element) {
        ensureMutable();
        ensureIndexInRange(i);
        Object[] array = this.elements;
        Object previous = array[i];
        array[i] = element;
        this.modCount++;
        return previous;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.count;
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean add(Object element) {
        ensureMutable();
        int size = this.count;
        Object[] array = this.elements;
        if (size == array.length) {
            this.elements = Arrays.copyOf(array, Math.max(array.length * 3 / 2 + 1, 10));
        }
        Object[] target = this.elements;
        int position = this.count;
        this.count = position + 1;
        target[position] = element;
        this.modCount++;
        return true;
    }
}
