package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The entries of an enum class as a read-only list, in declaration order.
 */
public final class EnumList extends AbstractList implements RandomAccess, Serializable {
    private final Enum[] entries;

    public EnumList(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public final Enum get(int index) {
        return this.entries[index];
    }

    @Override
    public final int size() {
        return this.entries.length;
    }
}
