package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Holds a view weakly, so the holder never keeps it alive.
 */
public abstract class WeakViewHolder {
    public final WeakReference viewRef;

    public WeakViewHolder(View view) {
        this.viewRef = new WeakReference(view);
    }
}
