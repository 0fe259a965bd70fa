/*
 * Tracks the items picked in a contextual selection mode, keyed by their views. toggleSelection
 * adds or removes one view, mirrors the change on the view and retitles the toolbar with the
 * count. When the last item goes, it calls clearSelection, which deselects any remaining views,
 * refreshes the adapter, empties the map and hides the toolbar.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.modelviews.SelectableViewModel;
import com.caldanix.media.music.musicplayer.search.player.ui.modelviews.SongView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.ContextualToolbar;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.HashMap;
import java.util.Set;

public final class ContextualSelectionManager {
    public final SelectionAdapter adapter;
    public final boolean showCount;
    public final ContextualToolbar toolbar;
    /**
     * Maps each selected view to the item it stands for; the map is raw, so keys are cast to
     * SelectableViewModel when clearing.
     */
    public final HashMap selectedItems = new HashMap(0);
    public boolean selectionActive;

    public ContextualSelectionManager(
            ContextualToolbar contextualToolbar,
            SelectionAdapter selectionAdapter
    ) {
        this.showCount = true;
        this.toolbar = contextualToolbar;
        this.adapter = selectionAdapter;
    }

    public final void toggleSelection(SongView view, Object object) {
        HashMap hashMap = this.selectedItems;
        if (hashMap.keySet().contains(view)) {
            hashMap.remove(view);
            view.setSelected(false);
        } else {
            hashMap.put(view, object);
            view.setSelected(true);
        }
        if (this.showCount) {
            this.toolbar.setTitle(MusicPlayerApplication.getInstance().getString(
                    R.string.action_mode_selection_count, hashMap.size()));
        }
        // Removing the last item ends the mode; the map is already empty by then, so
        // clearSelection skips the adapter refresh and only hides the toolbar.
        if (hashMap.isEmpty()) clearSelection();
    }


    public final void clearSelection() {
        HashMap selectedItems = this.selectedItems;
        if (!selectedItems.isEmpty()) {
            for (SelectableViewModel selectableViewModel : (Set<SelectableViewModel>) selectedItems.keySet()) {
                selectableViewModel.setSelected(false);
            }
            // The adapter is refreshed only when views actually changed state, so an empty
            // selection causes no rebind.
            this.adapter.notifyDatasetChanged();
        }
        selectedItems.clear();
        ContextualToolbar contextualToolbar = this.toolbar;
        contextualToolbar.hide();
        contextualToolbar.setNavigationOnClickListener(null);
        this.selectionActive = false;
    }
}
