package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Renders the M3U import list ("renderPage"): the stations matching the search, as many as are
 * paged in, their count, the page label, and the import button while any station is selected.
 */
public final class ImportListRefresher implements ZeroArgAction {
    public final DataHolder2 currentStations;
    public final IntHolder visibleCount;
    public final ImportStationAdapter adapter;
    public final RecyclerView stationList;
    public final TextView foundText;
    public final FragmentActivity host;
    public final DataHolder2 searchQuery;
    public final List stations;
    public final TextView pageLabel;
    public final LinkedHashSet selectedUrls;
    public final FloatingActionButton importFab;

    public ImportListRefresher(DataHolder2 currentStations, IntHolder visibleCount, ImportStationAdapter adapter, RecyclerView stationList,
            TextView foundText, FragmentActivity host, DataHolder2 searchQuery, List stations, TextView pageLabel,
            LinkedHashSet selectedUrls, FloatingActionButton importFab) {
        this.currentStations = currentStations;
        this.visibleCount = visibleCount;
        this.adapter = adapter;
        this.stationList = stationList;
        this.foundText = foundText;
        this.host = host;
        this.searchQuery = searchQuery;
        this.stations = stations;
        this.pageLabel = pageLabel;
        this.selectedUrls = selectedUrls;
        this.importFab = importFab;
    }

    @Override
    public final Object invoke() {
        List matching = RadioManualStationUtils.filterStations(searchQuery, stations);
        currentStations.value = matching;
        adapter.submit(matching.subList(0, Math.min(visibleCount.value, matching.size())));
        foundText.setText(host.getString(R.string.radio_manual_station_import_found, Integer.valueOf(matching.size())));
        int firstVisible = stationList.getLayoutManager() instanceof LinearLayoutManager
                ? ((LinearLayoutManager) stationList.getLayoutManager()).findFirstVisibleItemPosition() : 0;
        RadioManualStationUtils.updatePageLabel(pageLabel, Math.max(0, firstVisible), matching.size());
        importFab.setVisibility(selectedUrls.isEmpty() ? View.GONE : View.VISIBLE);
        return kotlin.Unit.INSTANCE;
    }
}
