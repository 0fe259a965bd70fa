package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransformation extends Transformation {
    /**
     * These bytes feed the cache key digest, so changing the string makes earlier cached results
     * unreachable.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    @Override
    public final Bitmap transformBitmap(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        return BitmapTransforms.fitCenter(bitmapPool, bitmap, i, i2);
    }

    /**
     * All instances are equal, so they share one fixed hash to stay consistent with the constant
     * digest.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
