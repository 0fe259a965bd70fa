package unnamed;

import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Applies the radio playlist view model's flows to its screen: kind 0 shows each PlaylistUiState,
 * kind 1 shows each PlaylistEvent's message.
 */
public final class OwnerFlowCollector implements FlowCollector {
    public final RadioPlaylistFragment fragment;
    public final int kind;

    public OwnerFlowCollector(RadioPlaylistFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        RadioPlaylistFragment fragment = this.fragment;
        if (kind == 0) {
            PlaylistUiState state = (PlaylistUiState) value;
            RadioBrowsePreviewAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.items.clear();
                adapter.items.addAll(state.playlists);
                adapter.notifyDataSetChanged();
            }
            SwipeRefreshLayout swipeRefresh = fragment.swipeRefresh;
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(state.loading);
            }
        } else if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), ((PlaylistEvent) value).message, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
