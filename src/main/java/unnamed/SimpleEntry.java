/*
 * A read-only map entry whose value is the List given at construction. AbstractEntry is built with
 * false and 1. getKey and getValue return the stored objects.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class SimpleEntry extends AbstractEntry implements Serializable {
    public final Object key;
    public final Object value;

    public SimpleEntry(Object obj, List list) {
        super(false, 1);
        this.key = obj;
        this.value = list;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    /**
     * The entry is immutable, so any attempt to change its value throws.
     */
    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException();
    }
}
