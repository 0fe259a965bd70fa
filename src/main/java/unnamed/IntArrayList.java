/*
 * A growable list of primitive ints, held in an array plus a logical size, that boxes values to
 * Integer only at the List interface. Changing methods first call ensureMutable from the parent
 * class, and add, remove, addAll and removeRange bump modCount. EMPTY_LIST is a shared immutable
 * instance over a zero-length array, and zze produces mutable copies with a requested capacity.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzyj;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends MutabilityAwareList implements RandomAccess, zzyj {
    /**
     * Only the first size slots hold list values; slots past size are spare capacity.
     */
    public int[] elements;
    public int size;

    public static final int[] EMPTY_ELEMENTS = new int[0];
    public static final IntArrayList EMPTY_LIST = new IntArrayList(EMPTY_ELEMENTS, 0, false);

    public IntArrayList(int[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        // Unboxing happens before ensureMutable, so a null value fails with NullPointerException
        // even on an immutable list.
        int intValue = ((Integer) obj).intValue();
        ensureMutable();
        // The index may equal size, which appends at the end.
        if (i >= 0 && i <= this.size) {
            int i2 = i + 1;
            int[] iArr = this.elements;
            int length = iArr.length;
            if (this.size < length) {
                // With room to spare, the tail is shifted one slot right in place.
                System.arraycopy(iArr, i, iArr, i2, this.size - i);
            } else {
                // A full array grows to max(length*3/2+1, 10), and both sides of the gap are
                // copied. For example, a full array of 10 with an insert at 3 becomes length 16,
                // with old 0..2 kept and old 3..9 moved to 4..10.
                int[] iArr2 = new int[Math.max(length * 3 / 2 + 1, 10)];
                System.arraycopy(this.elements, 0, iArr2, 0, i);
                System.arraycopy(this.elements, i, iArr2, i2, this.size - i);
                this.elements = iArr2;
            }
            this.elements[i] = intValue;
            this.size++;
            this.modCount++;
            return;
        }
        // An out-of-range index is reported through CharSequenceKt.fail with the index and the
        // size.
        CharSequenceKt.fail("Index:" + i + ", Size:" + this.size);
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = StandardCharsets.UTF_8;
        collection.getClass();
        // Any other collection goes through the parent's element-by-element addAll.
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList intArrayList = (IntArrayList) collection;
        int i = intArrayList.size;
        // Appending an empty IntArrayList returns false and leaves modCount unchanged.
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Guards against int overflow of the combined size: a size of Integer.MAX_VALUE - 1 plus 2
        // incoming elements throws OutOfMemoryError.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        int[] iArr = this.elements;
        if (i3 > iArr.length) {
            // Grows to exactly the combined size, with no spare capacity.
            this.elements = Arrays.copyOf(iArr, i3);
        }
        System.arraycopy(intArrayList.elements, 0, this.elements, this.size, intArrayList.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    /**
     * Returns the primitive directly, without the Integer box that get creates.
     */
    public final int getElement(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    /**
     * Valid indexes run from 0 to size-1; capacity beyond size does not count.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            CharSequenceKt.fail("Index:" + i + ", Size:" + this.size);
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other List types fall back to the parent's equals.
        if (!(obj instanceof IntArrayList)) {
            return super.equals(obj);
        }
        IntArrayList intArrayList = (IntArrayList) obj;
        if (this.size != intArrayList.size) {
            return false;
        }
        int[] iArr = intArrayList.elements;
        // Only the first size slots are compared, so spare capacity never affects equality.
        for (int i = 0; i < this.size; i++) {
            if (this.elements[i] != iArr[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Integer.valueOf(this.elements[i]);
    }

    @Override
    public final int hashCode() {
        // Uses the same formula as List.hashCode over Integer values, so the result matches equal
        // lists of other types; [1, 2] gives 31*(31*1+1)+2 = 994.
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            i = (31 * i) + this.elements[i2];
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // Arguments that are not Integer, null included, are never found.
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        int i = this.size;
        // A linear scan that returns the first match.
        for (int i2 = 0; i2 < i; i2++) {
            if (this.elements[i2] == intValue) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        int[] iArr = this.elements;
        int i2 = iArr[i];
        // Removing the last element needs no shift.
        if (i < this.size - 1) {
            System.arraycopy(iArr, i + 1, iArr, i, (this.size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Integer.valueOf(i2);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex >= fromIndex) {
            int[] iArr = this.elements;
            // Moves everything from toIndex onward down to fromIndex. With size 6, removing [1, 3)
            // copies three values from index 3 to index 1 and leaves size 4.
            System.arraycopy(iArr, toIndex, iArr, fromIndex, this.size - toIndex);
            this.size -= toIndex - fromIndex;
            this.modCount++;
            return;
        }
        CharSequenceKt.fail("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        int intValue = ((Integer) obj).intValue();
        ensureMutable();
        checkIndex(i);
        int[] iArr = this.elements;
        // The value is replaced in place and the old one returned; the size stays the same, so
        // modCount is not bumped.
        int i2 = iArr[i];
        iArr[i] = intValue;
        return Integer.valueOf(i2);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final zzyj zze(int i) {
        // The requested capacity must be at least size. The copy keeps size and is mutable even
        // when this list is not.
        if (i >= this.size) {
            // Capacity 0 reuses the shared empty array instead of allocating a new one.
            return new IntArrayList(i == 0 ? EMPTY_ELEMENTS : Arrays.copyOf(this.elements, i), this.size, true);
        }
        Preconditions2.throwIllegalArgument();
        return null;
    }

    @Override
    public final zzyj zzf(int i) {
        // Delegates to zze with the same capacity.
        return zze(i);
    }

    @Override
    public final void zzh(int value) {
        ensureMutable();
        int i = this.size;
        int[] iArr = this.elements;
        // Grows by the same rule as add; starting from the shared empty array, the first append
        // allocates 10 slots.
        if (i == iArr.length) {
            int[] iArr2 = new int[Math.max(iArr.length * 3 / 2 + 1, 10)];
            System.arraycopy(this.elements, 0, iArr2, 0, this.size);
            this.elements = iArr2;
        }
        this.elements[this.size++] = value;
    }

    @Override
    public final boolean add(Object obj) {
        // Unboxes and appends through zzh, always returning true as the List contract requires for
        // add.
        zzh(((Integer) obj).intValue());
        return true;
    }
}
