package unnamed;

import android.graphics.Typeface;

/**
 * Passes font retrieval results on to its owner unless {@link #cancelled} is set.
 */
public final class TypefaceCallbackAdapter extends PlayerUtils {

    public final Typeface typeface;

    public final FontOwner owner;

    /**
     * Once set, neither callback forwards anything to the owner.
     */
    public boolean cancelled;

    public TypefaceCallbackAdapter(FontOwner owner, Typeface typeface) {
        this.typeface = typeface;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(int reason) {
        // Falls back to the typeface given at construction.
        if (!cancelled) {
            owner.applyTypeface(typeface);
        }
    }

    /**
     * Forwards the retrieved typeface. The boolean is ignored.
     */
    @Override
    public final void applyTypeface(Typeface resources, boolean tid) {
        if (!cancelled) {
            owner.applyTypeface(resources);
        }
    }
}
