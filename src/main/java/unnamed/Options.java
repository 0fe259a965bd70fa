/*
 * Option-value set usable as a Key: lookups fall back to each option's default, equality and hash
 * follow the stored map, and updateDigest feeds every stored option into a MessageDigest.
 */
package unnamed;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashMap values = new CachedHashMap(0);

    public final Object getValue(Option option) {
        ArrayMapBase v = this.values;
        // containsKey is checked first so an explicitly stored null is returned rather than
        // replaced by the default.
        return v.containsKey(option) ? v.get(option) : option.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        int index = 0;
        while (true) {
            ArrayMapBase v = this.values;
            if (index >= v.size) {
                return;
            }
            Option keyOption = (Option) v.keyAt(index);
            Object optionValue = this.values.valueAt(index);

            DigestUpdater updater = keyOption.updateHandler;
            // Key bytes are encoded once and cached on the Option, then reused by every later
            // digest.
            if (keyOption.cachedKeyBytes == null) {
                keyOption.cachedKeyBytes = keyOption.key.getBytes(Key.CHARSET);
            }
            updater.updateDigest(keyOption.cachedKeyBytes, optionValue, messageDigest);

            index++;
        }
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
