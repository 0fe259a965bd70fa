package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * Base of the map entries: equality, hash code and text follow the Map.Entry contract through
 * getKey and getValue. The two constructor values are kept from the shrunk form and change nothing.
 */
public abstract class AbstractEntry implements Map.Entry {
    public AbstractEntry(boolean unused, int unusedKind) {
    }

    /** Entries are read-only unless a subclass says otherwise. */
    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return Objects.equals(getKey(), entry.getKey()) && Objects.equals(getValue(), entry.getValue());
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
