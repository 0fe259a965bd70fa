/*
 * Caches one row's icon, title and subtitle views, found by id once in the constructor, so each
 * later bind can set them without searching the row's layout again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * A row of the radio blacklist (item_radio_blacklist_entry): the icon, the title and the
 * subtitle.
 */
public final class RadioItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    public RadioItemViewHolder(View itemView) {
        super(itemView);
        this.iconView = itemView.findViewById(R.id.icon);
        this.titleView = itemView.findViewById(R.id.title);
        // The subtitle is the view with id text2; a row layout without that id leaves this field
        // null.
        this.subtitleView = itemView.findViewById(R.id.text2);
    }
}
