package unnamed;

import android.graphics.Bitmap;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.util.concurrent.Callable;

/**
 * Decodes a theme background (a bundled drawable id written as digits, or a path or uri) at the screen size,
 * off the main thread, through ShuttleUtils.paletteCache.
 */
public final class BackgroundBitmapTask implements Callable<Bitmap> {
    public final FragmentActivity activity;
    public final String image;
    public final int width;
    public final int height;

    public BackgroundBitmapTask(FragmentActivity activity, String image, int width, int height) {
        this.activity = activity;
        this.image = image;
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap call() throws Exception {
        String cacheKey = image + "|" + width + "x" + height;
        PaletteCache cache = ShuttleUtils.paletteCache;
        Bitmap cached = cache != null ? cache.get(cacheKey) : null;
        if (cached != null && !cached.isRecycled()) {
            return cached;
        }
        Object model = image.matches("\\d+") ? (Object) Integer.valueOf(image) : image;
        Bitmap bitmap = Glide.with(activity.getApplicationContext()).asBitmap().load(model).submit(width, height).get();
        if (cache != null) {
            cache.put(cacheKey, bitmap);
        }
        return bitmap;
    }
}
