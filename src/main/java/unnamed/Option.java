package unnamed;

import android.text.TextUtils;

/**
 * Equality and hash use only key. Two options with the same key but different values or handlers
 * are equal.
 */
public final class Option {

    public static final PoolCreator DEFAULT_CONVERTER = new PoolCreator(27);
    
    public final String key;
    public final Object value;
    public final DigestUpdater updateHandler;
    public volatile byte[] cachedKeyBytes;
    
    /**
     * Argument order is value then key, the reverse of the constructor.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, DEFAULT_CONVERTER);
    }
    
    public Option(String key, Object value, DigestUpdater handler) {
        // TextUtils.isEmpty is true for both null and "", so either is rejected.
        if (TextUtils.isEmpty(key)) {
            CoroutineErrors.error("Must not be null or empty");
            throw null;
        }
        this.key = key;
        this.value = value;
        this.updateHandler = handler;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option that = (Option)o;
            return this.key.equals(that.key);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
    
    @Override
    public final String toString() {
        StringBuilder value = new StringBuilder("Option{key='");
        value.append(this.key);
        value.append('\'');
        value.append('}');
        return value.toString();
    }
}
