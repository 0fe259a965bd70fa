package unnamed;

import java.util.AbstractList;

/**
 * The base of IntArrayList and ObjectArrayList: a list that can be built mutable or immutable,
 * whose mutating calls check ensureMutable first.
 */
public abstract class MutabilityAwareList extends AbstractList {
    private final boolean isMutable;

    public MutabilityAwareList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    /** Throws UnsupportedOperationException when the list was built immutable. */
    public final void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
