/*
 * Scrolls a RecyclerView so the row at position sits at the top, and does nothing once the
 * fragment is detached or when the view is not a RecyclerView.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls the episode list so the row at position is at the top.
 */
public final class IndexedViewTask implements Runnable {
    public final PodcastEpisodeFragment fragment;
    public final View list;
    public final int position;
    public final int kind;

    public IndexedViewTask(PodcastEpisodeFragment fragment, View list, int position, int kind) {
        this.fragment = fragment;
        this.list = list;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!fragment.isAdded() || !(list instanceof RecyclerView)) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) list;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // An offset of 0 pins the row to the top edge; other layout managers only bring the row
        // into view, wherever it lands.
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
