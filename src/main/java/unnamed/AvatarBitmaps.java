/*
 * Draws a square song artwork bitmap and wraps it in an AvatarDrawable. A label and its initial
 * are taken from the song's fields, and a hue derived from the label's hash tints the base color
 * i3. Layers are then painted in order: a three-stop diagonal gradient, a translucent highlight
 * circle, a bottom shade and the centered initial. Large enough bitmaps can also get an artist
 * caption. firstLetter supplies the initial for both the label and the artist.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.Locale;

public abstract class AvatarBitmaps {
    public static final Typeface BOLD_TYPEFACE = Typeface.DEFAULT_BOLD;
    public static final Typeface REGULAR_TYPEFACE = Typeface.DEFAULT;

    public static AvatarDrawable createAvatarBitmap(Context context, Song2 song, int i, int i2, int i3, int i4, boolean z) {
        String str;
        String str2;
        // The side length is at least 96dp in pixels; at density 2.0 that is 192, so a requested i
        // of 150 becomes 192 while 300 stays 300.
        int max = Math.max(i, Math.round(context.getResources().getDisplayMetrics().density * 96.0f));
        String str3 = "";
        if (song != null) {
            // The label comes from title, then albumName, then artistName, each trimmed. An artistName
            // that is present but empty still yields an empty label.
            if (!TextUtils.isEmpty(song.title)) {
                str2 = song.title.trim();
            } else if (!TextUtils.isEmpty(song.albumName)) {
                str2 = song.albumName.trim();
            } else if (song.artistName != null) {
                str2 = song.artistName.trim();
            } else {
                str2 = "";
            }
        } else {
            str2 = "";
        }
        // str3 holds the trimmed artist name; it backs up the initial and the label, and it is the
        // caption text.
        if (song != null && !TextUtils.isEmpty(song.artistName)) {
            str3 = song.artistName.trim();
        }
        String firstLetter = firstLetter(str2);
        if (firstLetter.isEmpty()) {
            firstLetter = firstLetter(str3);
        }
        if (firstLetter.isEmpty()) {
            // "M" is the last resort when neither the label nor the artist contains a letter or
            // digit.
            firstLetter = "M";
        }
        if (TextUtils.isEmpty(str2)) {
            str2 = str3;
        }
        // Derive a stable hue from the label text
        if (!TextUtils.isEmpty(str2)) {
            // hashCode % 360 can be negative, so abs keeps the hue in 0..359; a hash of -725 gives
            // -5 and then hue 5. The same label always yields the same tint.
            i3 = ColorMath.blend(Color.HSVToColor(new float[]{Math.abs(str2.hashCode() % 360), 0.36f, 0.5f}), 0.38f, i3);
        }
        // The three stops are i3 blended toward white (-1), toward i4, and toward opaque black
        // (-16777216).
        int d = ColorMath.blend(i3, 0.1f, -1);
        int d2 = ColorMath.blend(i3, 0.12f, i4);
        int d3 = ColorMath.blend(i3, 0.36f, -16777216);
        Bitmap createBitmap = Bitmap.createBitmap(max, max, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // i2 is a corner radius in dp, converted to pixels and clamped at 0, so a negative i2
        // gives square corners.
        float max2 = Math.max(0.0f, Math.round(context.getResources().getDisplayMetrics().density * i2));
        RectF rectF = new RectF(0.0f, 0.0f, max, max);
        Paint paint = new Paint(1);
        paint.setShader(new LinearGradient(0.0f, 0.0f, max, max, new int[]{d, d2, d3}, new float[]{0.0f, 0.52f, 1.0f}, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rectF, max2, max2, paint);
        Paint paint2 = new Paint(1);
        paint2.setColor(ColorMath.withAlpha(-1, 22));
        canvas.drawCircle(max * 0.76f, max * 0.22f, max * 0.34f, paint2);
        Paint paint3 = new Paint(1);
        float f = max;
        // The shade starts fully transparent at 55% of the height and reaches the darkened color
        // at the bottom edge; with null positions the two colors are spread evenly.
        paint3.setShader(new LinearGradient(0.0f, f * 0.55f, 0.0f, f, new int[]{0, ColorMath.withAlpha(-16777216, 92)}, (float[]) null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rectF, max2, max2, paint3);
        Paint paint4 = new Paint(1);
        paint4.setColor(-1);
        paint4.setTypeface(BOLD_TYPEFACE);
        paint4.setTextAlign(Paint.Align.CENTER);
        paint4.setTextSize(f * 0.3f);
        Rect rect = new Rect();
        paint4.getTextBounds(firstLetter, 0, firstLetter.length(), rect);
        // Text bounds are measured relative to the baseline, so exactCenterY is negative;
        // subtracting it moves the baseline down until the glyph's visual center sits at
        // mid-height.
        canvas.drawText(firstLetter, f / 2.0f, (f * 0.5f) - rect.exactCenterY(), paint4);
        // The caption needs z, a non-empty artist and a side of at least 120dp, so small bitmaps
        // never get one.
        if (z && !TextUtils.isEmpty(str3) && max >= Math.round(context.getResources().getDisplayMetrics().density * 120.0f)) {
            Paint paint5 = new Paint(1);
            paint5.setColor(ColorMath.withAlpha(-1, 180));
            paint5.setTypeface(REGULAR_TYPEFACE);
            paint5.setTextAlign(Paint.Align.CENTER);
            paint5.setTextSize(f * 0.065f);
            // Artist names over 24 chars are cut to 21 chars plus "...", which keeps the caption
            // at 24 chars.
            if (str3.length() > 24) {
                String substring = str3.substring(0, 21);
                str = substring.concat("...");
            } else {
                str = str3;
            }
            canvas.drawText(str, f / 2.0f, f * 0.82f, paint5);
        }
        return new AvatarDrawable(context.getResources(), createBitmap);
    }

    /**
     * Returns the first letter or digit, upper-cased with Locale.US, and skips spaces and
     * punctuation: "  (the) band" gives "T". Null, empty, or no letter or digit all give "".
     */
    public static String firstLetter(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (Character.isLetterOrDigit(charAt)) {
                return String.valueOf(charAt).toUpperCase(Locale.US);
            }
        }
        return "";
    }
}
