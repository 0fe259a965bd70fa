package unnamed;

import android.graphics.Typeface;

public final class FontRetrievalCallback extends AnimatorAttributes {

    public final FontStyleApplier textState;
    public final PlayerUtils callback;

    public FontRetrievalCallback(FontStyleApplier textState, PlayerUtils callback) {
        this.textState = textState;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int error) {
        // fontResolved is set on failure too, so it records that retrieval finished, not that it
        // succeeded.
        this.textState.fontResolved = true;
        this.callback.onFontRetrievalFailed(error);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        FontStyleApplier state = this.textState;
        int combinedStyle = state.textStyle;
        // The retrieved typeface is recreated with the stored text style before it is stored and
        // passed on.
        Typeface combined = Typeface.create(typeface, combinedStyle);
        state.font = combined;
        state.fontResolved = true;
        this.callback.onFontRetrieved(combined, false);
    }
}
