/*
 * Holds a capped map of string attributes, with keys and values trimmed and cut to maxLength
 * before they are stored. Writes and snapshot reads are synchronized on the instance. A null value
 * is stored as an empty string, so the map never holds null values.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class AttributeStore {
    public final HashMap attributes = new HashMap();
    public final int maxLength;
    public final int maxSize;

    /**
     * Null passes through unchanged. Otherwise the value is trimmed first and then cut, so with
     * maxLength 4 the value "  abcdef " becomes "abcd".
     */
    public static String truncate(int maxLength, String value) {
        if (value == null) {
            return value;
        }
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }

    public final synchronized Map getAttributes() {
        return Collections.unmodifiableMap(new HashMap(this.attributes));
    }

    public final synchronized boolean put(String key, String value) {
        String truncatedKey = truncate(this.maxLength, key);
        // Once maxSize keys are stored, only existing keys may be overwritten, and a new key is
        // refused with false.
        if (this.attributes.size() >= this.maxSize && !this.attributes.containsKey(truncatedKey)) {
            return false;
        }
        String truncatedValue = truncate(this.maxLength, value);
        String current = (String) this.attributes.get(truncatedKey);
        // Returns false when the stored value already equals the new one. This includes a null
        // value for an absent key, which stores nothing.
        if (current == null ? truncatedValue == null : current.equals(truncatedValue)) {
            return false;
        }
        Map map = this.attributes;
        if (value != null) {
            truncatedValue = truncate(this.maxLength, value);
        } else {
            truncatedValue = "";
        }
        map.put(truncatedKey, truncatedValue);
        return true;
    }

    /**
     * Entries that would exceed maxSize are dropped silently. A null key throws after the entries
     * before it in iteration order have already been stored.
     */
    public final synchronized void putAll(Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            if (key != null) {
                String truncatedKey = truncate(this.maxLength, key);
                if (this.attributes.size() < this.maxSize || this.attributes.containsKey(truncatedKey)) {
                    this.attributes.put(truncatedKey, entry.getValue() != null ? truncate(this.maxLength, (String) entry.getValue()) : "");
                }
            } else {
                throw new IllegalArgumentException("Custom attribute key must not be null.");
            }
        }
    }

    /**
     * The entry cap is fixed at 64 keys; only the length limit is configurable.
     */
    public AttributeStore(int maxLength) {
        this.maxSize = 64;
        this.maxLength = maxLength;
    }
}
