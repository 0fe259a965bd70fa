/*
 * DiffUtil item callback for the episode adapter's station rows. Both checks are left to the
 * adapter's static key functions.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.privelor.jukebox.model.Station;

/** PodcastEpisodeAdapter's rows: the same station by its stable key, unchanged while its content key is. */
public final class AdapterDiffCallback extends DiffUtil.ItemCallback<Station> {
    public final PodcastEpisodeAdapter adapter;

    public AdapterDiffCallback(PodcastEpisodeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean areItemsTheSame(Station oldItem, Station newItem) {
        // Equal stable keys let DiffUtil treat a row as moved or updated, rather than removed and
        // inserted again.
        return PodcastEpisodeAdapter.stableKey(oldItem).equals(PodcastEpisodeAdapter.stableKey(newItem));
    }

    @Override
    public boolean areContentsTheSame(Station oldItem, Station newItem) {
        // Asked only for pairs already judged the same item. Unequal content keys make that row
        // bind again.
        return PodcastEpisodeAdapter.contentKey(oldItem).equals(PodcastEpisodeAdapter.contentKey(newItem));
    }
}
