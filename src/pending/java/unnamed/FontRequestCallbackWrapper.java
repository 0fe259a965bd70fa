/*
 * Decorates a font callback so that each delivered typeface is first applied to a text paint
 * through the style applier and then passed on; state changes go straight to the delegate.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontRequestCallbackWrapper extends
        FontCallback {
    public final FontStyleApplier styleApplier;
    public final Context context;
    public final TextPaint paint;
    public final FontCallback delegate;

    public FontRequestCallbackWrapper(FontStyleApplier fontStyleApplier, Context context, TextPaint textPaint, FontCallback fontRequestCallback) {
        this.styleApplier = fontStyleApplier;
        this.context = context;
        this.paint = textPaint;
        this.delegate = fontRequestCallback;
    }

    @Override
    public final void onStateChanged(int reason) {
        this.delegate.onStateChanged(reason);
    }

    @Override
    public final void applyTypeface(Typeface typeface, boolean synchronous) {
        // Applied first, so the delegate sees the paint already set to the new typeface.
        this.styleApplier.apply(this.context, this.paint, typeface);
        this.delegate.applyTypeface(typeface, synchronous);
    }
}
