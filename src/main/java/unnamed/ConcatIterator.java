/*
 * Walks one iterator of Integer elements and then one of String elements. Each element is returned
 * as a zzas built from its text, so the Integer 7 becomes a zzas of "7".
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzae;
import com.google.android.gms.internal.measurement.zzas;

import java.util.Iterator;

public final class ConcatIterator implements Iterator {
    public final Iterator firstIterator;
    public final Iterator secondIterator;

    public ConcatIterator(zzae zzaeVar, Iterator it, Iterator it2) {
        this.firstIterator = it;
        this.secondIterator = it2;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // The first iterator may already be empty, and this returns false only once both are
        // exhausted.
        if (this.firstIterator.hasNext() || this.secondIterator.hasNext()) {
            return true;
        }
        return false;
    }

    @Override // java.util.Iterator
    public final Object next() {
        Iterator it = this.firstIterator;
        if (it.hasNext()) {
            // Elements of the first iterator must be Integer; any other type throws
            // ClassCastException here.
            return new zzas(((Integer) it.next()).toString());
        }
        Iterator it2 = this.secondIterator;
        if (it2.hasNext()) {
            // The second iterator is read only after the first runs dry, and its elements must be
            // String.
            return new zzas((String) it2.next());
        }
        ThrowUtils.throwNoSuchElement();
        return null;
    }
}
