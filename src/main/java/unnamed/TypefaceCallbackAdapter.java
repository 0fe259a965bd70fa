package unnamed;

import android.graphics.Typeface;

import com.google.android.material.resources.CancelableFontCallback;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Passes font retrieval results on to its owner unless {@link #cancelled} is set.
 */
public final class TypefaceCallbackAdapter extends TextAppearanceFontCallback {

    public final Typeface typeface;

    public final CancelableFontCallback.ApplyFont owner;

    /**
     * Once set, neither callback forwards anything to the owner.
     */
    public boolean cancelled;

    public TypefaceCallbackAdapter(CancelableFontCallback.ApplyFont owner, Typeface typeface) {
        this.typeface = typeface;
        this.owner = owner;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // Falls back to the typeface given at construction.
        if (!cancelled) {
            owner.apply(typeface);
        }
    }

    /**
     * Forwards the retrieved typeface. The boolean is ignored.
     */
    @Override
    public final void onFontRetrieved(Typeface resources, boolean tid) {
        if (!cancelled) {
            owner.apply(resources);
        }
    }
}
