/*
 * Holds a screen's FrameLayout container and its empty-state view, both set once at construction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RadioLayoutViews {
    public final FrameLayout container;
    public final View emptyState;

    public RadioLayoutViews(FrameLayout container, RecyclerView contentList, View emptyState) {
        this.container = container;
        this.emptyState = emptyState;
    }
}
