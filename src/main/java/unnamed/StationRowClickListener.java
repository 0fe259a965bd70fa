/*
 * Turns a tap into one adapter call. The holder's current position goes through
 * resolveInteraction, which gives whether the tap is allowed and the station index or null. The
 * adapter's stations and selectionMode are read at the moment of the click.
 */
package unnamed;

import android.view.View;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;

/**
 * A tap on a station row of StationListAdapter: 0 the row, 1 the favourite button, 2 the add
 * button, 3 the play button. A row the adapter blocks only logs the tap; while stations are being
 * selected, the row and the favourite button toggle the selection.
 */
public final class StationRowClickListener implements View.OnClickListener {
    public final NowPlayingViewHolder holder;
    public final StationListAdapter adapter;
    public final int kind;

    public StationRowClickListener(NowPlayingViewHolder holder, StationListAdapter adapter, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        StationListAdapter adapter = this.adapter;
        // Read at click time, not bind time, so the tap follows the row after items move.
        int position = this.holder.getBindingAdapterPosition();
        ValuePair entry = adapter.resolveInteraction(position);
        ArrayList stations = adapter.stations;
        Integer stationIndex = (Integer) entry.second;
        if (!(Boolean) entry.first) {
            String action = kind == 0 ? "card_click" : kind == 1 ? "favorite_click" : kind == 2 ? "add_click" : "play_click";
            adapter.logBlockedShelfAction(action, position, stationIndex,
                    stationIndex != null ? (Station) CollectionUtils.getOrNull(stationIndex.intValue(), stations) : null);
            return;
        }
        if (stationIndex == null) {
            return;
        }
        int index = stationIndex;
        // Unlike the blocked path, this get is unguarded, so an allowed tap relies on
        // resolveInteraction giving an index within stations.
        Station station = (Station) stations.get(index);
        switch (kind) {
            case 0:
                if (adapter.selectionMode) {
                    adapter.toggleSelection(station);
                } else {
                    adapter.clickListener.onStationClick(station);
                }
                break;
            case 1:
                if (adapter.selectionMode) {
                    adapter.toggleSelection(station);
                } else {
                    adapter.favoriteToggler.onFavoriteToggle(station, index);
                }
                break;
            case 2:
                // The add button acts the same in selection mode.
                adapter.stationDataSource.onAddToPlaylist(station);
                break;
            // Kind 3, the play button, and any other kind reach the same onStationClick as a row
            // tap outside selection mode.
            default:
                adapter.clickListener.onStationClick(station);
                break;
        }
    }
}
