package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.privelor.jukebox.model.Station;

/** StationAdapter2's rows: the same station by its stable key, unchanged while its content key is. */
public final class AdapterDiffCallback extends DiffUtil.ItemCallback<Station> {
    public final StationAdapter2 adapter;

    public AdapterDiffCallback(StationAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean areItemsTheSame(Station oldItem, Station newItem) {
        return StationAdapter2.stableKey(oldItem).equals(StationAdapter2.stableKey(newItem));
    }

    @Override
    public boolean areContentsTheSame(Station oldItem, Station newItem) {
        return StationAdapter2.contentKey(oldItem).equals(StationAdapter2.contentKey(newItem));
    }
}
