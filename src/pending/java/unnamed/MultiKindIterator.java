/*
 * Four iterators in one class: the kind field picks the source, and all four share one position
 * counter. Kind 0 walks a SortedArrayMap's parallel keys and values arrays from a start index and
 * yields immutable entries. Kind 1 counts down from a CountdownIterable's count minus one to zero
 * and yields a new DatabaseHolder each step. Kind 2 reads the zzhet list i and, past its end,
 * pulls from p into that list. Any other kind walks one group's slice of a GroupSlice owner's
 * items. Only kind 1 accepts remove, and it does nothing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhet;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Iterator;
import java.util.List;

public final class MultiKindIterator implements Iterator {

    public final int kind;

    public final Iterable source;

    public int position;

    public MultiKindIterator(CountdownIterable countdownIterable) {
        this.kind = 1;
        int i2 = countdownIterable.count;
        this.source = countdownIterable;
        // Starting at count minus one and stopping below zero gives exactly count elements. A
        // count of 3 yields 3.
        this.position = i2 - 1;
    }

    private final void clearState() {
    }

    public MultiKindIterator(SortedArrayMap sortedArrayMap, int i2) {
        this.kind = 0;
        this.source = sortedArrayMap;
        this.position = i2;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.position < ((SortedArrayMap) this.source).keys.length;
            case 1:
                return this.position >= 0;
            case 2:
                return this.position < ((zzhet) this.source).i.size() || ((zzhet) this.source).p.hasNext();
            default:
                GroupSlice slice = (GroupSlice) this.source;
                // Position is relative to the slice start. With startIndex 4 and offsets[group +
                // 1] of 7, positions 0 to 2 yield items 4 to 6.
                return this.position < slice.owner.offsets[slice.group + 1] - slice.startIndex();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                SortedArrayMap map = (SortedArrayMap) this.source;
                Object[] keys = map.keys;
                int i2 = this.position;
                Object obj = keys[i2];
                Object obj2 = map.values[i2];
                this.position = i2 + 1;
                return new AbstractMap.SimpleImmutableEntry(obj, obj2);
            case 1:
                int i3 = this.position;
                DatabaseHolder holder = new DatabaseHolder(1);
                Math.pow(2.0d, i3);
                this.position--;
                return holder;
            case 2:
                int i4 = this.position;
                if (i4 < ((zzhet) this.source).i.size()) {
                    Iterable iterable = this.source;
                    List list = ((zzhet) iterable).i;
                    int i5 = this.position;
                    this.position = i5 + 1;
                    return list.get(i5);
                }
                List list2 = ((zzhet) this.source).i;
                zzhet zzhetVar = (zzhet) this.source;
                // Past the buffered list, the next element of p is appended to i, and the
                // recursive call returns it through the list branch. The list then keeps every
                // element pulled so far.
                list2.add(zzhetVar.p.next());
                return next();
            default:
                int i6 = this.position;
                GroupSlice slice = (GroupSlice) this.source;
                if (i6 < slice.owner.offsets[slice.group + 1] - slice.startIndex()) {
                    Object obj3 = slice.owner.items[slice.startIndex() + i6];
                    this.position = i6 + 1;
                    return obj3;
                }
                // An exhausted slice is reported through ThrowUtils.noSuchElement.
                ThrowUtils.noSuchElement();
                return null;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Can't remove elements from ImmutableSortedMap");
            case 1:
                return;
            case 2:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public MultiKindIterator(AbstractCollection abstractCollection, int i2) {
        this.kind = i2;
        this.source = abstractCollection;
        // The caller supplies the kind, and position starts at 0.
        this.position = 0;
    }
}
