package unnamed;

import java.util.AbstractList;

/**
 * A list that records whether it may still be changed; the flag is given at construction.
 */
public abstract class MutabilityTrackingList extends AbstractList {
    public boolean isMutable;

    protected MutabilityTrackingList(boolean isMutable) {
        this.isMutable = isMutable;
    }
}
