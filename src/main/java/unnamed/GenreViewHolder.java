package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * A genre_row: a click on the row opens the genre (onItemClick), a click on the star adds or
 * removes it from the favourite genres (onGenreSelect). Clicks on a holder without a current
 * position are dropped.
 */
public final class GenreViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView icon;

    public GenreViewHolder(GenreAdapter adapter, View view) {
        super(view);
        this.title = view.findViewById(R.id.title);
        this.icon = view.findViewById(R.id.icon);
        view.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && position < adapter.genres.size()) {
                adapter.onItemClick.invoke(adapter.genres.get(position));
            }
        });
        this.icon.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && position < adapter.genres.size()) {
                adapter.onGenreSelect.invoke(adapter.genres.get(position));
            }
        });
    }
}
