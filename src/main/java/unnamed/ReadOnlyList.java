package unnamed;

import java.util.AbstractList;

/**
 * A list that refuses changes; subclasses give getSize and get.
 */
public abstract class ReadOnlyList extends AbstractList implements ReadOnlyMarker {
    public ReadOnlyList() {
    }

    public ReadOnlyList(int unused) {
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
