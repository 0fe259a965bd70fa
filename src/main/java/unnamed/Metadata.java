package unnamed;

import java.util.ArrayList;

/**
 * The headers or trailers of a remote call: named values in the order they were put; one name may
 * have several values.
 */
public final class Metadata {
    private final ArrayList<MetadataKey> keys = new ArrayList<>();
    private final ArrayList<String> values = new ArrayList<>();

    public void put(MetadataKey key, String value) {
        keys.add(key);
        values.add(value);
    }

    /** The last value put under the key's name, or null. */
    public String get(MetadataKey key) {
        for (int i = keys.size() - 1; i >= 0; i--) {
            if (keys.get(i).name.equals(key.name)) {
                return values.get(i);
            }
        }
        return null;
    }

    /** Removes every value of the key's name. */
    public void discardAll(MetadataKey key) {
        for (int i = keys.size() - 1; i >= 0; i--) {
            if (keys.get(i).name.equals(key.name)) {
                keys.remove(i);
                values.remove(i);
            }
        }
    }
}
