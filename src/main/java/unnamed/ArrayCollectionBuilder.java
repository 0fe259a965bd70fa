/*
 * Collects non-null elements into a growable Object array, with size marking how many leading
 * slots are filled. Every add path calls ensureCapacity before writing, so capacity and
 * copy-on-share are settled before any slot changes. addAll copies a BundleListFactory collection
 * in bulk into the array and falls back to copyWith for each item of any other iterable.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public abstract class ArrayCollectionBuilder extends ArrayCapacity {
    public Object[] elements;
    public int size;
    /**
     * When true, the next ensureCapacity copies the array even if it has room, and then clears the
     * flag.
     */
    public boolean shared;

    public ArrayCollectionBuilder(int initialCapacity) {
        AppUtils.checkNonNegative(initialCapacity, "initialCapacity");
        this.elements = new Object[initialCapacity];
        this.size = 0;
    }

    public final void add(Object element) {
        // The getClass call throws NullPointerException on null, so null is rejected before
        // capacity changes or size advances.
        element.getClass();
        this.ensureCapacity(1);
        this.elements[this.size++] = element;
    }

    public final void addArray(Object... items) {
        int count = items.length;
        AnimatorAttributes.checkElements(count, items);
        this.ensureCapacity(count);
        System.arraycopy(items, 0, this.elements, this.size, count);
        this.size += count;
    }

    public final void addAll(Iterable iterable) {
        Object[] elements;
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            // Room for the whole collection is reserved first, so copyIntoArray can write in place
            // from index size; it returns the new size.
            this.ensureCapacity(collection.size());
            if (collection instanceof BundleListFactory) {
                BundleListFactory source = (BundleListFactory) collection;
                elements = this.elements;
                this.size = source.copyIntoArray(this.size, elements);
                return;
            }
        }
        for (Object item : iterable) {
            this.copyWith(item);
        }
    }

    // Copies the array when it is too small or marked as shared.
    public final void ensureCapacity(int minCapacity) {
        Object[] currentElements = this.elements;
        int currentLimit = currentElements.length;
        // For example, size 4 and minCapacity 3 give requiredSize 7.
        int requiredSize = this.size + minCapacity;
        int newCapacity = ArrayCapacity.newCapacity(currentLimit, requiredSize);

        if (newCapacity <= currentElements.length && !this.shared) {
            return;
        }
        this.elements = Arrays.copyOf(this.elements, newCapacity);
        this.shared = false;
    }
}
