package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.widget.ResourceManagerInternal;

/**
 * Applies a tint to a drawable as a color filter, for the drawable's current state.
 */
public final class DrawableTintUtils {
    private DrawableTintUtils() {
    }

    /**
     * Filters the drawable with the tint's color for state in the tint's mode (source-in when no
     * mode is set); a tint with neither set clears the filter. A drawable that can't be mutated
     * in place is left alone.
     */
    public static void tintDrawable(Drawable drawable, TintInfo tint, int[] state) {
        int[] drawableState = drawable.getState();
        if (drawable.mutate() != drawable) {
            return;
        }
        if (drawable instanceof LayerDrawable && drawable.isStateful()) {
            // Makes a layer drawable re-read its state after mutation.
            drawable.setState(new int[0]);
            drawable.setState(drawableState);
        }
        if (tint.hasTintList || tint.hasTintMode) {
            android.content.res.ColorStateList list = tint.hasTintList ? tint.tintList : null;
            android.graphics.PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : AppCompatDrawableManager.DEFAULT_MODE;
            drawable.setColorFilter(list == null || mode == null ? null
                    : ResourceManagerInternal.getPorterDuffColorFilter(list.getColorForState(state, Color.TRANSPARENT), mode));
        } else {
            drawable.clearColorFilter();
        }
    }
}
