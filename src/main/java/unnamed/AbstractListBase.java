package unnamed;

import java.util.AbstractList;

/**
 * Read-only list whose size comes from getSize. The constructor value is kept from the shrunk form
 * and changes nothing.
 */
public abstract class AbstractListBase extends AbstractList {
    public AbstractListBase(int unused) {
    }

    /**
     * Number of elements.
     */
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
