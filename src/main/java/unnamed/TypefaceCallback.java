package unnamed;

import android.graphics.Typeface;

/**
 * Told when a font is ready, or when it failed to load (state is the reason).
 */
public abstract class TypefaceCallback {
    public abstract void onStateChanged(int state);

    public abstract void applyTypeface(Typeface typeface, boolean fallbackUsed);
}
