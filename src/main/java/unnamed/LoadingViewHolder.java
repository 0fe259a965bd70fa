package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/** The "Loading..." footer of the top stations list, on the section row layout. */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final View divider;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.section_row_title);
        this.divider = itemView.findViewById(R.id.section_row_divider);
    }
}
