package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * A favourite genre chip: a click opens the genre (DispatchingClickListener kind 4, through the
 * adapter's textStyle), a long press offers to remove it (chipStyle).
 */
public final class GenreChipViewHolder extends RecyclerView.ViewHolder {
    public final TextView binding;

    public GenreChipViewHolder(GenreChipAdapter adapter, View view) {
        super(view);
        this.binding = view.findViewById(R.id.title);
        view.setOnClickListener(new DispatchingClickListener(this, adapter, 4));
        view.setOnLongClickListener(v -> {
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION || position >= adapter.genres.size()) {
                return false;
            }
            adapter.chipStyle.invoke(adapter.genres.get(position));
            return true;
        });
    }
}
