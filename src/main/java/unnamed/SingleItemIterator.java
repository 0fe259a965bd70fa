/*
 * Iterator that yields one value, possibly null. hasNext stays true until next has returned it,
 * and any later call to next goes to ThrowUtils.throwNoSuchElement.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzil;

public final class SingleItemIterator extends zzil {
    public final Object value;
    public boolean consumed;

    public SingleItemIterator(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (!consumed) {
            consumed = true;
            return value;
        }
        ThrowUtils.throwNoSuchElement();
        return null;
    }
}
