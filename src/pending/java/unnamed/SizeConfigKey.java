/*
 * Holds an int size and a Bitmap config as a mutable, reusable key. Equality and hash use both
 * fields and allow a null config. Release hands the instance back to the pool it was built with so
 * it can be used again.
 */
package unnamed;

import android.graphics.Bitmap;

public final class SizeConfigKey
        implements Poolable {

    /**
     * Both fields are written after construction and feed hashCode, so a key must not change while
     * it sits in a hash-based collection.
     */
    public int size;

    public Bitmap.Config config;

    public final BitmapPool2 pool;

    public SizeConfigKey(BitmapPool2 pool) {
        this.pool = pool;
    }

    @Override
    public final void release() {
        // Offers this instance back to its owning pool; the caller should not use it after
        // release.
        this.pool.offer(this);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof SizeConfigKey)) {
            return false;
        }
        SizeConfigKey key = (SizeConfigKey) object;
        return this.size == key.size &&
                BitmapUtils.equalsNullSafe(this.config, key.config);
    }

    @Override
    public final int hashCode() {
        // Size times 31 plus the config hash, with a null config counting as 0.
        int result = this.size * 31;
        Bitmap.Config config = this.config;
        return result + (config != null ? config.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return BitmapSizeConfig.describe(this.size, this.config);
    }
}
