package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Pages the M3U import list while it scrolls: the page label follows the first visible row, and
 * once the last shown row comes into view the next 40 stations are added.
 */
public final class ImportPageScrollListener extends RecyclerView.OnScrollListener {
    public final DataHolder2 currentStations;
    public final IntHolder visibleCount;
    public final ImportStationAdapter adapter;
    public final TextView pageLabel;

    public ImportPageScrollListener(DataHolder2 currentStations, IntHolder visibleCount, ImportStationAdapter adapter, TextView pageLabel) {
        this.currentStations = currentStations;
        this.visibleCount = visibleCount;
        this.adapter = adapter;
        this.pageLabel = pageLabel;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        List stations = (List) currentStations.value;
        RadioManualStationUtils.updatePageLabel(pageLabel, Math.max(0, manager.findFirstVisibleItemPosition()), stations.size());
        if (manager.findLastVisibleItemPosition() >= visibleCount.value - 1 && visibleCount.value < stations.size()) {
            visibleCount.value += 40;
            List shown = stations.subList(0, Math.min(visibleCount.value, stations.size()));
            // The adapter is not changed inside the scroll callback itself.
            recyclerView.post(() -> adapter.submit(shown));
        }
    }
}
