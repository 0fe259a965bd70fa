package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * A Glide target that only takes the loaded bitmap and holds no view, so a cleared load leaves it
 * nothing to release.
 */
public abstract class BitmapTarget<T> extends CustomTarget<T> {
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
