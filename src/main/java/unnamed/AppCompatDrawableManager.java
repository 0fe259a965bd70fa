package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * The shared tint lookup of the widget helpers: the default tint mode, and the tint list a
 * background resource brings. Only a color resource brings one here; appcompat keeps the tints of
 * its own drawables to itself.
 */
public final class AppCompatDrawableManager {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    private static AppCompatDrawableManager instance;

    /** Looks up tint lists by resource id. */
    public static final class ResourceManager {
        public ColorStateList getTintList(int resId, Context context) {
            if (resId == 0 || !"color".equals(context.getResources().getResourceTypeName(resId))) {
                return null;
            }
            return AppCompatResources.getColorStateList(context, resId);
        }
    }

    public final ResourceManager resourceManager = new ResourceManager();

    public static synchronized AppCompatDrawableManager get() {
        if (instance == null) {
            instance = new AppCompatDrawableManager();
        }
        return instance;
    }
}
