/*
 * Cache key for a global radio category; the key string is "radio/global/" plus the normalized
 * category, while equality and hashing use the raw category.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class RadioGlobalCacheKey extends BrowseEntry {

    public RadioGlobalCacheKey(String category) {
        super("radio/global/".concat(StationUtils.normalizeKey(category)),
              500,
              604800000L);
        this.category = category;
    }

    @Override
    public int hashCode() {
        // Hash and equals use the raw category, not the normalized key, so two spellings that
        // normalize alike still form different keys.
        return this.category.hashCode();
    }

    @Override
    public String toString() {
        return StringHelpers.concat("RadioGlobal(category=", this.category, ")");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RadioGlobalCacheKey)) {
            return false;
        } else {
            RadioGlobalCacheKey other = (RadioGlobalCacheKey) o;
            return ObjectUtils.objectsEqual(this.category, other.category);
        }
    }

    public final String category;
}
