package unnamed;

import android.graphics.drawable.GradientDrawable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The gradient backgrounds the theme studio offers, and the drawable the main screen paints from
 * the chosen one.
 */
public final class GradientThemes {
    public static final List<GradientTheme> ALL = Collections.unmodifiableList(Arrays.asList(
            new GradientTheme("gradient_night", 0xFF0F2027, 0xFF2C5364),
            new GradientTheme("gradient_sunset", 0xFF42275A, 0xFFFF6F61),
            new GradientTheme("gradient_ocean", 0xFF1A2980, 0xFF26D0CE),
            new GradientTheme("gradient_forest", 0xFF134E5E, 0xFF71B280),
            new GradientTheme("gradient_berry", 0xFF4A00E0, 0xFF8E2DE2),
            new GradientTheme("gradient_ember", 0xFF3A1C71, 0xFFD76D77)));

    private GradientThemes() {
    }

    /**
     * Null for an unknown id.
     */
    public static GradientTheme findById(String id) {
        for (GradientTheme theme : ALL) {
            if (theme.id.equals(id)) {
                return theme;
            }
        }
        return null;
    }

    /**
     * "DIAGONAL" runs top-left to bottom-right; anything else runs top to bottom.
     */
    public static GradientDrawable.Orientation parseOrientation(String orientation) {
        return "DIAGONAL".equals(orientation) ? GradientDrawable.Orientation.TL_BR : GradientDrawable.Orientation.TOP_BOTTOM;
    }

    public static GradientDrawable createDrawable(GradientTheme theme, GradientDrawable.Orientation orientation) {
        return new GradientDrawable(orientation, new int[]{theme.startColor, theme.endColor});
    }
}
