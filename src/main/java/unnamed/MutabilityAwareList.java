package unnamed;

import com.google.android.gms.internal.cast.zzyl;

import java.util.AbstractList;

/**
 * The base of IntArrayList and ObjectArrayList: a list that can be built mutable or immutable,
 * whose mutating calls check ensureMutable first.
 */
public abstract class MutabilityAwareList extends AbstractList implements zzyl {
    private boolean isMutable;

    public MutabilityAwareList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    /** Throws UnsupportedOperationException when the list was built immutable. */
    public final void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    /** Whether the list can still be changed. */
    @Override
    public boolean zza() {
        return isMutable;
    }

    /** Makes the list immutable from now on. */
    @Override
    public void zzb() {
        isMutable = false;
    }
}
