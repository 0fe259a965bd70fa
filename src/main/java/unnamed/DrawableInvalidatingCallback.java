/*
 * Reacts to typeface-load callbacks. On any state change, or when a typeface arrives without a
 * fallback, it sets the shared owner's dirty flag and asks the owner's drawable, if one is still
 * held, to redraw itself.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.Typeface;

/**
 * Marks the owner dirty and invalidates its drawable when a typeface load fails or
 * completes asynchronously.
 */
public final class DrawableInvalidatingCallback extends TypefaceCallback {
    public final OwnerState owner;

    public DrawableInvalidatingCallback(OwnerState owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(int state) {
        OwnerState owner = this.owner;
        owner.dirty = true;
        // The reference can yield null, and then only the dirty flag changes.
        final Drawable cachedDrawable = (Drawable) owner.drawableRef.get();
        if (cachedDrawable != null) {
            cachedDrawable.invalidateSelf();
        }
    }

    @Override
    public final void applyTypeface(Typeface typeface, boolean fallbackUsed) {
        // A fallback typeface leaves the owner untouched; only a real result marks it dirty and
        // invalidates.
        if (!fallbackUsed) {
            OwnerState owner = this.owner;
            owner.dirty = true;
            final Drawable cachedDrawable = (Drawable) owner.drawableRef.get();
            if (cachedDrawable != null) {
                cachedDrawable.invalidateSelf();
            }
        }
    }
}
