package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Locale;

/**
 * The initials logo a station row shows while its logo loads or when it has none: up to two
 * initials of the name on a ground whose colour follows the row position.
 */
public final class LogoFactory {
    public static final Typeface defaultTypeface = Typeface.DEFAULT;
    /** Grounds told apart from row to row; each keeps white initials readable. */
    private static final int[] GROUNDS = {0xFF3F51B5, 0xFF00796B, 0xFFC2185B, 0xFF5D4037, 0xFF7B1FA2, 0xFF1976D2, 0xFFE64A19, 0xFF388E3C};

    private LogoFactory() {
    }

    /** The first letter or digit of the first two words, upper-cased; "" when the name has none. */
    public static String initials(String name) {
        StringBuilder initials = new StringBuilder();
        if (name != null) {
            for (String word : name.trim().split("\\s+")) {
                for (int i = 0; i < word.length(); i++) {
                    if (Character.isLetterOrDigit(word.charAt(i))) {
                        initials.append(word.charAt(i));
                        break;
                    }
                }
                if (initials.length() == 2) {
                    break;
                }
            }
        }
        return initials.toString().toUpperCase(Locale.getDefault());
    }

    /** paddingDp in pixels. */
    public static int textSize(int paddingDp, Context context) {
        return Math.round(paddingDp * context.getResources().getDisplayMetrics().density);
    }

    /** The label, textSizePx high, on groundColor (0 picks the ground from position), paddingPx around it. */
    public static Drawable textDrawable(String label, int groundColor, int position, int textSizePx, int paddingPx) {
        int ground = groundColor != 0 ? groundColor : GROUNDS[Math.floorMod(position, GROUNDS.length)];
        return new PlaceholderFactory.LetterDrawable(ground, Color.WHITE, label, textSizePx, textSizePx * 2 + paddingPx * 2);
    }

    /** The initials logo of stationName, or a clear drawable when the name gives no initials. */
    public static Drawable fallbackDrawable(Context context, int position, String stationName, int textSizePx, int paddingDp) {
        String label = initials(stationName);
        return label.length() > 0 ? textDrawable(label, 0, position, textSizePx, textSize(paddingDp, context)) : new ColorDrawable(0);
    }
}
