/*
 * Presents a map entry whose key passes through and whose value is recomputed on every getValue
 * call by applying transform to the underlying key and value.
 */
package unnamed;

import java.util.Map;

public final class TransformedEntry extends AbstractEntry {

    public final Map.Entry entry;
    public final BinaryOperation transform;

    public TransformedEntry(Map.Entry entry, BinaryOperation binaryOperation) {
        super(false, 0);
        this.entry = entry;
        this.transform = binaryOperation;
    }

    @Override
    public Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public Object getValue() {
        Object key = this.entry.getKey();
        Object value = this.entry.getValue();
        return this.transform.apply2(key, value);
    }
}
