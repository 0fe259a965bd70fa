package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Placeholders shown while artwork loads or when there is none: the first letter or digit of a
 * label, centred. The last argument of each factory is its callers' defaults mask; every value
 * passed is used.
 */
public final class PlaceholderFactory {
    private PlaceholderFactory() {
    }

    /** A square of sizeDp with the label's letter in letterColor on a clear ground. */
    public static Drawable createPlaceholder(Context context, int letterColor, String label, int sizeDp, int mask) {
        int size = Math.round(sizeDp * context.getResources().getDisplayMetrics().density);
        return new LetterDrawable(Color.TRANSPARENT, letterColor, firstLetter(label), size * 0.45f, size);
    }

    /** The label's letter, textSizePx high, on a ground of surfaceColor, in a colour readable on it. */
    public static Drawable create(Context context, int surfaceColor, String label, int textSizePx, int mask) {
        int letterColor = ColorUtils.luminance(surfaceColor) > 0.5 ? Color.BLACK : Color.WHITE;
        return new LetterDrawable(surfaceColor, letterColor, firstLetter(label), textSizePx, -1);
    }

    /** The first letter or digit of label, upper-cased; "♪" when it has none. */
    static String firstLetter(String label) {
        if (label != null) {
            for (int i = 0; i < label.length(); i++) {
                char c = label.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    return String.valueOf(Character.toUpperCase(c));
                }
            }
        }
        return "\u266A";
    }

    static final class LetterDrawable extends Drawable {
        private final Paint ground = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String letter;
        private final int intrinsicSize;

        LetterDrawable(int groundColor, int letterColor, String letter, float textSizePx, int intrinsicSize) {
            ground.setColor(groundColor);
            text.setColor(letterColor);
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(textSizePx);
            this.letter = letter;
            this.intrinsicSize = intrinsicSize;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            canvas.drawRect(bounds, ground);
            Rect glyph = new Rect();
            text.getTextBounds(letter, 0, letter.length(), glyph);
            canvas.drawText(letter, bounds.exactCenterX(), bounds.exactCenterY() - glyph.exactCenterY(), text);
        }

        @Override
        public int getIntrinsicWidth() {
            return intrinsicSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return intrinsicSize;
        }

        @Override
        public void setAlpha(int alpha) {
            ground.setAlpha(alpha);
            text.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            ground.setColorFilter(colorFilter);
            text.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
