package unnamed;

import android.view.View;

/**
 * The views of the local music sort strip: its root (container), the order button
 * (directionButton) and the sort field and view mode labels. LocalMusicFragment reads them by
 * position, LocalMusicCollector by name.
 */
public final class ViewQuad {
    public final View first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final View container;
    public final Object directionButton;
    public final Object sortFieldLabel;
    public final Object viewModeLabel;

    public ViewQuad(View root, Object orderAction, Object primaryAction, Object secondaryAction, boolean flag) {
        this.first = root;
        this.second = orderAction;
        this.third = primaryAction;
        this.fourth = secondaryAction;
        this.flag = flag;
        this.container = root;
        this.directionButton = orderAction;
        this.sortFieldLabel = primaryAction;
        this.viewModeLabel = secondaryAction;
    }
}
