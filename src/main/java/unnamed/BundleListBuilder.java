/*
 * Collects elements into a growing array, then hands a trimmed copy to fromArray, so adding after
 * build leaves built lists unchanged.
 */
package unnamed;

import java.util.Arrays;

/**
 * Collects elements in order for a BundleListFactory list; null elements are refused.
 */
public final class BundleListBuilder {
    public Object[] contents = new Object[4];
    public int size;

    public BundleListBuilder add(Object element) {
        if (element == null) {
            throw new NullPointerException("at index " + size);
        }
        // Doubles the array when full; capacity starts at 4, so doubling always grows it, e.g. 4
        // to 8 to 16.
        if (size == contents.length) {
            contents = Arrays.copyOf(contents, size * 2);
        }
        contents[size++] = element;
        return this;
    }

    public BundleListBuilder addAll(Iterable elements) {
        for (Object element : elements) {
            add(element);
        }
        return this;
    }

    public BundleList build() {
        return BundleListFactory.fromArray(size, Arrays.copyOf(contents, size));
    }
}
