package unnamed;

import java.util.AbstractList;

/**
 * The base that ImmutableArrayList extends: a list that records whether it may still change.
 */
public abstract class CastAbstractProtobufList extends AbstractList {
    public boolean isMutable;

    protected CastAbstractProtobufList(boolean isMutable) {
        this.isMutable = isMutable;
    }
}
