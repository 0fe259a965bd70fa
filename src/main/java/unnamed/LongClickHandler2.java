/*
 * Handles long clicks in one of two ways, chosen by kind, with the three Object fields cast to
 * that mode's types. Kind 0 passes the holder's root view and its browse item to a two-argument
 * function and always consumes the click. Other kinds resolve the station card at the holder's
 * current adapter position and toggle its selection only in selection mode.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import android.view.View;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;

public final class LongClickHandler2 implements View.OnLongClickListener {
    public final int kind;
    public final Object host;
    public final Object data;
    public final Object extra;

    public LongClickHandler2(Object host, Object data, Object extra, int kind) {
        this.kind = kind;
        this.host = host;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                Function2 suspendFunction2 = (Function2) this.host;
                MediaItemViewHolder mediaItemViewHolder = (MediaItemViewHolder) this.data;
                BrowseItem browseItem = (BrowseItem) this.extra;
                suspendFunction2.invoke(mediaItemViewHolder.root, browseItem);
                return true;
            default:
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = (NowPlayingViewHolder) this.host;
                StationListAdapter adapter = (StationListAdapter) this.data;
                // The position is read at click time, so it follows the holder's current binding.
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                ValuePair entry = adapter.resolveInteraction(bindingAdapterPosition);
                ArrayList stations = adapter.stations;
                // Unboxing requires entry.first to be a non-null Boolean.
                boolean selectable = (Boolean) entry.first;
                Integer stationIndex = (Integer) entry.second;
                if (!selectable) {
                    // A blocked card is logged with its station, looked up without throwing, or
                    // null when no index; the click is not consumed.
                    adapter.logBlockedShelfAction("card_long_click", bindingAdapterPosition, stationIndex,
                            stationIndex != null ? (Station) CollectionUtils.getOrNull(stationIndex.intValue(), stations) : null);
                } else if (stationIndex != null) {
                    int index = stationIndex;
                    // Outside selection mode, a selectable card's long click returns false.
                    if (adapter.selectionMode) {
                        Object station = stations.get(index);
                        // Forces a NullPointerException if the list holds null at that index.
                        station.getClass();
                        adapter.toggleSelection((Station) station);
                        return true;
                    }
                }
                return false;
        }
    }
}
