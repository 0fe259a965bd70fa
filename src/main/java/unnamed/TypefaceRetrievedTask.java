/*
 * Holds a callback and a typeface until run, then passes the typeface to the callback's
 * onTypefaceRetrieved; kind is stored but never read here.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

/**
 * Hands a retrieved typeface to a font request's callback (MultiRoleDelegate.onTypefaceResult, kind 8).
 */
public final class TypefaceRetrievedTask implements Runnable {
    public final FontsContractCompat.FontRequestCallback callback;
    public final Typeface typeface;
    public final int kind;

    public TypefaceRetrievedTask(FontsContractCompat.FontRequestCallback callback, Typeface typeface, int kind) {
        this.callback = callback;
        this.typeface = typeface;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The callback is told on whichever thread executes this task.
        callback.onTypefaceRetrieved(typeface);
    }
}
