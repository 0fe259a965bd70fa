package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.views.FocusSafeRecyclerView;

/**
 * A step the radio browse screen posts on its list after re-binding the adapters while the local
 * search is active (Browse3RadioFragment.refreshAdapters, kind 0). It runs only while its render
 * generation is still the controller's current one.
 */
public final class LocalSearchRunnable implements Runnable {
    public final int generation;
    public final LocalSearchController controller;
    public final FocusSafeRecyclerView recyclerView;
    public final int kind;

    public LocalSearchRunnable(int generation, LocalSearchController controller, FocusSafeRecyclerView recyclerView, int kind) {
        this.generation = generation;
        this.controller = controller;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A later re-render or a search that ended makes this step stale.
        if (this.generation != this.controller.renderGeneration || !this.controller.isActive()) {
            return;
        }
        // The re-bound list shows the search results again in the search layout.
        this.controller.fragmentRef.fragment.renderSearchResults(false);
    }
}
