/*
 * A RecyclerView holder for one row. It keeps the icon, title and subtitle views handed in by the
 * caller, plus the owning adapter, for the binding code to reach.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the add-to-playlist list: an icon, a title and a subtitle.
 */
public final class PlaylistAddViewHolder extends RecyclerView.ViewHolder {
    public final PlaylistAddAdapter adapter;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public PlaylistAddViewHolder(PlaylistAddAdapter adapter, View root, ImageView icon, TextView title, TextView subtitle) {
        // The root passed to super becomes the holder's itemView, the view RecyclerView recycles.
        super(root);
        this.adapter = adapter;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
