/*
 * Resolves color attributes from a Context's theme. getDisabledColor prefers the disabled-state
 * color of a stateful ColorStateList, and otherwise scales the plain color's alpha by the theme's
 * disabledAlpha. The single-attribute lookups share SINGLE_ATTR, writing slot 0 before each
 * obtainStyledAttributes call, and every TypedArray is recycled in a finally block.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeColorUtils {

    public static final int[] STATE_DISABLED;
    public static final int[] STATE_FOCUSED;
    public static final int[] STATE_PRESSED;
    public static final int[] STATE_CHECKED;

    public static final int[] EMPTY_STATE;

    /**
     * One TypedValue per thread, created on first use and reused by getDisabledColor.
     */
    public static final ThreadLocal TYPED_VALUE_CACHE;
    public static final int[] SINGLE_ATTR;

    static {
        TYPED_VALUE_CACHE = new ThreadLocal();
        // A negative attribute id means the state is absent, so this set matches a view that is
        // not enabled.
        STATE_DISABLED = new int[]{-android.R.attr.state_enabled};
        STATE_FOCUSED = new int[]{android.R.attr.state_focused};
        STATE_PRESSED = new int[]{android.R.attr.state_pressed};
        STATE_CHECKED = new int[]{android.R.attr.state_checked};
        EMPTY_STATE = new int[0];
        SINGLE_ATTR = new int[1];
    }

    public static void checkAttrs(View view, Context context) {
        TypedArray a;
        a = context.obtainStyledAttributes(TextAppearanceAttrs.THEME);
        try {
            if (!a.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar)) {
                view.getClass().toString();
            }
        } finally {
            a.recycle();
        }
    }

    public static int getDisabledColor(int i, Context context) {
        ColorStateList statelist = getColorStateListAttr(i, context);
        if (statelist != null && statelist.isStateful()) {
            int[] disabledStateSet = STATE_DISABLED;
            // Falls back to the list's default color when no entry matches the disabled state.
            return statelist.getColorForState(disabledStateSet, statelist.getDefaultColor());
        }
        ThreadLocal cache = TYPED_VALUE_CACHE;
        TypedValue value = (TypedValue) cache.get();
        if (value == null) {
            value = new TypedValue();
            cache.set(value);
        }
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(android.R.attr.disabledAlpha, value, true);
        float disabledAlpha = value.getFloat();
        int base = getColorAttr(i, context);
        // Scales only the alpha and keeps the RGB channels: with disabledAlpha 0.5, alpha 255
        // becomes round(127.5) = 128.
        return ColorUtils.setAlphaComponent(base, Math.round((float) Color.alpha(base) * disabledAlpha));
    }

    public static int getColorAttr(int attr, Context context) {
        int[] attrs = SINGLE_ATTR;
        attrs[0] = attr;
        TypedArray typedarray = context.obtainStyledAttributes(null, attrs);
        try {
            // Yields 0, fully transparent, when the attribute has no color.
            return typedarray.getColor(0, 0);
        } finally {
            typedarray.recycle();
        }
    }

    public static ColorStateList getColorStateListAttr(int attr, Context context) {
        int[] attrs = SINGLE_ATTR;
        attrs[0] = attr;
        TypedArray a = context.obtainStyledAttributes(null, attrs);
        try {
            if (a.hasValue(0)) {
                int resourceId = a.getResourceId(0, 0);
                if (resourceId != 0) {
                    // A non-zero resource id is first looked up through AndroidCompat's cache; a
                    // null result falls through to the TypedArray.
                    ColorStateList csl = AndroidCompat.getCachedColorStateList(resourceId, context);
                    if (csl != null) {
                        return csl;
                    }
                }
            }
            // May return null when the attribute is absent, which getDisabledColor treats like a
            // non-stateful list.
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }
}
