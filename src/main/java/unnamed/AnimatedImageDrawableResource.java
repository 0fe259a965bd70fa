/*
 * Wraps an AnimatedImageDrawable as a cache resource that reports a byte cost, hands the drawable
 * out typed as a plain Drawable, and stops its animation when released.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

public final class AnimatedImageDrawableResource implements Resource {
    public final AnimatedImageDrawable drawable;

    public AnimatedImageDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
        this.drawable = animatedImageDrawable;
    }

    @Override
    public final int getSize() {
        // The cost is width × height × the ARGB_8888 bytes per pixel, doubled, so a 100×50 image
        // costs 10000 times the per-pixel byte count.
        return this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * BitmapUtils.bytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
    }

    @Override
    public final Class getResourceClass() {
        return Drawable.class;
    }

    @Override
    public final Object get() {
        return this.drawable;
    }

    @Override
    public final void recycle() {
        // Playback is stopped first, then every registered animation callback is detached from the
        // drawable.
        this.drawable.stop();
        this.drawable.clearAnimationCallbacks();
    }
}
