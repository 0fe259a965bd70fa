/*
 * Holds the title, preview and meta text views and the overflow image of a radio browse card, all
 * looked up once when the holder is built so binding code reads fields instead of searching the
 * view tree.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class RadioBrowseCardViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView preview;
    public final TextView meta;
    public final ImageView overflowButton;

    public RadioBrowseCardViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.radio_browse_card_title);
        // getClass throws NullPointerException if the layout lacks this id, so a mismatched layout
        // fails here rather than when binding.
        findViewById.getClass();
        this.title = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.radio_browse_card_preview);
        findViewById2.getClass();
        this.preview = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.radio_browse_card_meta);
        findViewById3.getClass();
        this.meta = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.radio_browse_card_overflow);
        findViewById4.getClass();
        this.overflowButton = (ImageView) findViewById4;
    }
}
