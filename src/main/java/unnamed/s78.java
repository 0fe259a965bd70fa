package unnamed;

import java.util.AbstractList;

/**
 * The base that ImmutableArrayList extends: a list that records whether it may still change.
 */
public abstract class s78 extends AbstractList {
    public boolean isMutable;

    protected s78(boolean isMutable) {
        this.isMutable = isMutable;
    }
}
