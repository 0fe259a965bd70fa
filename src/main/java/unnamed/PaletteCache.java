package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The decoded theme background bitmaps of ShuttleUtils.loadBackgroundArtwork, keyed by image and size; its
 * size and each entry's weight are in kilobytes.
 */
public final class PaletteCache extends LruCache<String, Bitmap> {
    public PaletteCache(int maxKilobytes) {
        super(maxKilobytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return Math.max(1, bitmap.getByteCount() / 1024);
    }
}
