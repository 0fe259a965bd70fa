package unnamed;

import java.util.AbstractSet;

/**
 * A changeable set view whose size the subclass gives with getSize.
 */
public abstract class ViewBase extends AbstractSet {
    public ViewBase(int unused) {
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
