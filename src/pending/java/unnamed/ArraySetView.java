/*
 * Read-only Set view over the sorted keys of a SortedArrayStore. It answers membership by binary
 * search and takes its size from the store's offsets array.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzkk;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

public final class ArraySetView extends AbstractSet {
    public final SortedArrayStore backing;
    public final int rangeIndex;

    public ArraySetView(SortedArrayStore sortedArrayStore) {
        this.backing = sortedArrayStore;
        // This constructor always selects the whole-store range, so startIndex is 0 and the range
        // ends at offsets[0].
        this.rangeIndex = -1;
    }

    public final int startIndex() {
        if (this.rangeIndex == -1) {
            return 0;
        }
        return this.backing.offsets[0];
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        int startIndex = startIndex();
        SortedArrayStore store = this.backing;
        int[] iArr = store.offsets;
        int i = this.rangeIndex;
        // The keys in the searched range must be sorted by the chosen comparator, or binarySearch
        // results are undefined. With rangeIndex -1, the search covers keys from 0 up to
        // offsets[0].
        return Arrays.binarySearch(store.keys, startIndex, iArr[i + 1], obj, i == -1 ? SortedArrayStore.DEFAULT_COMPARATOR : zzkk.b) >= 0;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new MultiKindIterator(this, 3);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        // For example, with rangeIndex -1 and offsets[0] equal to 5, size is 5 - 0 = 5.
        return this.backing.offsets[this.rangeIndex + 1] - startIndex();
    }
}
