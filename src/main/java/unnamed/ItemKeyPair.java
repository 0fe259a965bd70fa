/*
 * Immutable value pairing an ItemKey with an enabled flag, equal only when both the key and the
 * flag match.
 */
package unnamed;

public final class ItemKeyPair {
    public final ItemKey key;
    public final boolean enabled;

    public ItemKeyPair(ItemKey key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ItemKeyPair) {
            ItemKeyPair itemKeyPair = (ItemKeyPair) obj;
            if (itemKeyPair.key.equals(this.key) && itemKeyPair.enabled == this.enabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The key hash is mixed with 1000003 before the flag's hash is XORed in; Boolean hashes to
        // 1231 for true and 1237 for false.
        return (this.key.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.enabled).hashCode();
    }
}
