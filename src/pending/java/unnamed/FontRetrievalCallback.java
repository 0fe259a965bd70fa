/*
 * Receives the outcome of an asynchronous font load for a shared TextAppearance. On success the
 * retrieved typeface is combined with the stored style, written back together with the loaded
 * flag, and passed to applyTypeface. On failure the state is only marked loaded and the error code
 * goes to onStateChanged.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontRetrievalCallback extends AnimatorAttributes {

    public final TextAppearance textState;
    public final PlayerUtils callback;

    public FontRetrievalCallback(TextAppearance textState, PlayerUtils callback) {
        this.textState = textState;
        this.callback = callback;
    }

    /**
     * The failure path leaves state.typeface unchanged and passes the platform's error code
     * through as is.
     */
    @Override
    public final void onFontRetrievalFailed(int error) {
        // loaded is set on failure too, so it records that retrieval finished, not that it
        // succeeded.
        this.textState.loaded = true;
        this.callback.onStateChanged(error);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance state = this.textState;
        int combinedStyle = state.style;
        // Typeface.create applies the TextAppearance's style to the retrieved family, e.g. a style
        // of Typeface.BOLD yields the bold variant; both the state and the callback get this
        // combined face, not the raw one.
        Typeface combined = Typeface.create(typeface, combinedStyle);
        state.typeface = combined;
        // The typeface is stored before loaded is set and before the callback runs, so code
        // reacting to either sees the new face on this thread.
        state.loaded = true;
        this.callback.applyTypeface(combined, false);
    }
}
