package unnamed;

/**
 * A key given twice to an immutable map, with both of its values; the exception tells them.
 */
public final class DuplicateKeyError {
    public final Object key;
    public final Object value;
    public final Object existingValue;

    public DuplicateKeyError(Object key, Object value, Object existingValue) {
        this.key = key;
        this.value = value;
        this.existingValue = existingValue;
    }

    public final IllegalArgumentException getException() {
        return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value + " and " + key + "="
                + existingValue);
    }
}
