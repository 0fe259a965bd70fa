/*
 * A RecyclerView adapter that fills a list with placeholder rows while real content loads.
 * setItemCount and setLayoutMode refresh the whole list only when their value actually changes.
 * Every row is the same inflated loading layout, and there is nothing to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * Shows itemCount loading rows while a list loads, in the list's layout mode.
 */
public final class ProgressTracker extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int itemCount;
    public DisplayMode layoutMode;

    /** Shows count loading rows. */
    public void setItemCount(int count) {
        // An unchanged count returns early to avoid a full rebind; for example, going from 6 to 6
        // does nothing.
        if (count == itemCount) {
            return;
        }
        itemCount = count;
        notifyDataSetChanged();
    }

    public void setLayoutMode(DisplayMode layoutMode) {
        if (this.layoutMode != layoutMode) {
            this.layoutMode = layoutMode;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_loading, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
