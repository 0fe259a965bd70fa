/*
 * Shows radio stations in a RecyclerView, with an optional loading footer row after the last
 * station, and redraws only the station rows that playback changes affect. replaceStations swaps
 * in a whole new list and clears any multi-select. toggleSelection adds or removes station ids and
 * reports the mode and count to selectionListener. refreshPlaybackState compares the current
 * station and state from RadioStationStore with the values kept from its last call and refreshes
 * just those rows. onBindViewHolder draws each row from that store, the favorite set and the
 * selection.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class TopStationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_STATION = 0;
    private static final int TYPE_LOADING = 1;

    public final AppActivity context;
    public final StationContentSource contentSource;
    public final PlaylistAddListener favoritesSource;
    public final FavoriteToggleListener playbackSource;
    public final ArrayList<Station> stations = new ArrayList<>();
    /**
     * Ids of selected stations, each kept once, in the order picked.
     */
    public final LinkedHashSet<String> selectedStationIds = new LinkedHashSet<>();

    /**
     * While true, unselected rows are dimmed as in selection mode.
     */
    public boolean isLoading;
    public boolean showFooter;

    public boolean selectionMode;

    public @Nullable TaggedWrapper selectionListener;

    /**
     * Station id and playback state seen at the last refresh or replace; refreshPlaybackState
     * compares against them.
     */
    public @Nullable String previousStationId;
    public int previousPlaybackState;

    public TopStationsAdapter(
            @NonNull AppActivity context,
            @Nullable StationContentSource contentSource,
            @Nullable PlaylistAddListener favoritesSource,
            @Nullable FavoriteToggleListener playbackSource
    ) {
        this.context = Objects.requireNonNull(context);
        this.contentSource = contentSource;
        this.favoritesSource = favoritesSource;
        this.playbackSource = playbackSource;
    }

    public final void refreshPlaybackState() {
        String currentStationId = RadioStationStore.currentStationId();
        int currentPlaybackState = RadioStationStore.playbackStateFor(context, currentStationId);
        AppLog.d(
                "RADIO_EQ_TRACE",
                "REFRESH_PLAYBACK_STATE adapter=TopStationsAdapter currentStationId="
                        + currentStationId
                        + " currentPlaybackState="
                        + currentPlaybackState
                        + " previousStationId="
                        + previousStationId
                        + " previousPlaybackState="
                        + previousPlaybackState
        );

        // Both lookups give -1 for an empty id or a station not in the list.
        int previousIndex = indexOfStation(previousStationId);
        int currentIndex = indexOfStation(currentStationId);
        // Same row before and after: redraw it only if the id or state changed. For example, the
        // station at index 3 going from buffering to playing redraws row 3 once, while no change
        // redraws nothing.
        if (previousIndex != -1 && previousIndex == currentIndex) {
            if (!PlaybackUtils.objectsEqual(previousStationId, currentStationId)
                    || previousPlaybackState != currentPlaybackState) {
                notifyItemChanged(previousIndex);
            }
        } else {
            // Different rows: redraw the old one to clear its indicator and the new one to show
            // it, so moving from index 3 to 7 refreshes both; a row not in the list is skipped.
            if (previousIndex != -1) {
                notifyItemChanged(previousIndex);
            }
            if (currentIndex != -1) {
                notifyItemChanged(currentIndex);
            }
        }

        // Stored even when neither row is in the list, so the next call compares against the
        // latest state.
        previousStationId = currentStationId;
        previousPlaybackState = currentPlaybackState;
    }

    public final int indexOfStation(@Nullable String stationId) {
        if (TextUtils.isEmpty(stationId)) {
            return -1;
        }

        for (int index = 0, size = stations.size(); index < size; index++) {
            if (PlaybackUtils.objectsEqual(stationId, stations.get(index).getStationIdProperty())) {
                return index;
            }
        }

        return -1;
    }

    public final void replaceStations(@Nullable List<Station> newStations) {
        int oldSize = stations.size();
        stations.clear();

        // A null list leaves the adapter empty and skips the recent-stations update.
        if (newStations != null) {
            stations.addAll(newStations);
            RecentStations.updateRecent(context, newStations);
        }

        // Any selection is dropped with the old list; the listener hears mode off, then a count of
        // 0.
        if (selectionMode || !selectedStationIds.isEmpty()) {
            selectedStationIds.clear();
            selectionMode = false;
            if (selectionListener != null) {
                selectionListener.onSelectionModeChanged(false);
            }
            if (selectionListener != null) {
                selectionListener.onSelectionCountChanged(0);
            }
        }

        // Reloads the remembered playback state from the store so the next refresh compares
        // against the state at replace time, not stale values from the old list.
        previousStationId = RadioStationStore.currentStationId();
        previousPlaybackState = RadioStationStore.playbackStateFor(context, previousStationId);

        notifyDataSetChanged();
        AppLog.d(
                "RADIO_CONTEXT",
                "TOP500_ADAPTER_REPLACE oldSize=" + oldSize
                        + " newSize=" + stations.size()
                        + " footer=" + showFooter
                        + " totalCount=" + getItemCount()
        );
    }

    public final void setFooterVisible(boolean isVisible) {
        // No change returns early, avoiding a full rebind and the log line.
        if (showFooter == isVisible) {
            return;
        }
        showFooter = isVisible;
        notifyDataSetChanged();
        int itemCount = stations.size();
        AppUtils2.appendAndLog(
                new StringBuilder("TOP500_ADAPTER_FOOTER show=").append(isVisible)
                        .append(" items=").append(itemCount)
                        .append(" totalCount="),
                String.valueOf(getItemCount()),
                "RADIO_CONTEXT"
        );
    }

    @Override
    public final int getItemCount() {
        // The footer adds one row after the stations; with 500 stations shown the count is 501 and
        // position 500 is the footer.
        return stations.size() + (showFooter ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the position just past the last station is the footer, and only while the footer is
        // shown.
        if (showFooter && position == stations.size()) {
            return TYPE_LOADING;
        }
        return TYPE_STATION;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same row layout; the footer hides the parts it does not use
        // when bound.
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_radio_section_row,
                parent,
                false
        );
        if (viewType == TYPE_LOADING) {
            return new LoadingViewHolder(Objects.requireNonNull(itemView));
        }
        return new StationViewHolder(this, Objects.requireNonNull(itemView));
    }

    public final void toggleSelection(@NonNull Station station) {
        String stationId = station.getStationIdProperty();
        // An empty id is treated like null and ignored, since selection is keyed by id.
        if (stationId == null || stationId.length() <= 0) {
            stationId = null;
        }
        if (stationId == null) {
            return;
        }

        if (selectedStationIds.contains(stationId)) {
            selectedStationIds.remove(stationId);
        } else {
            selectedStationIds.add(stationId);
        }

        // Selection mode follows whether any id is selected. Selecting the first station reports
        // mode on, then count 1; removing the last reports mode off, then count 0; other toggles
        // report only the count.
        boolean nextSelectionMode = !selectedStationIds.isEmpty();
        if (selectionMode != nextSelectionMode) {
            selectionMode = nextSelectionMode;
            if (selectionListener != null) {
                selectionListener.onSelectionModeChanged(nextSelectionMode);
            }
        }
        if (selectionListener != null) {
            selectionListener.onSelectionCountChanged(selectedStationIds.size());
        }
        // Full rebind, since the dimming of every row depends on the selection.
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                       int position) {

        if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingHolder = (LoadingViewHolder) holder;
            int secondaryTextColor = PlaybackUiHelper.getSurfaceTextColor(context);
            // The footer reuses the station row layout, so its icons, now-playing view and loading
            // view are hidden here, and each lookup allows for a missing view.
            loadingHolder.title.setText("Loading...");
            loadingHolder.title.setTextColor(secondaryTextColor);
            if (loadingHolder.divider != null) {
                loadingHolder.divider.setVisibility(View.GONE);
            }
            ImageView favoriteIcon = loadingHolder.itemView.findViewById(R.id.section_row_favorite);
            if (favoriteIcon != null) {
                favoriteIcon.setVisibility(View.GONE);
            }
            ImageView playlistIcon = loadingHolder.itemView.findViewById(R.id.section_row_add_playlist);
            if (playlistIcon != null) {
                playlistIcon.setVisibility(View.GONE);
            }
            View nowPlayingView = loadingHolder.itemView.findViewById(R.id.section_row_now_playing);
            if (nowPlayingView != null) {
                nowPlayingView.setVisibility(View.GONE);
            }
            View loadingView = loadingHolder.itemView.findViewById(R.id.section_row_loading);
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            return;
        }

        // Skips holders that are not station rows and positions outside the station list.
        if (!(holder instanceof StationViewHolder) || position >= stations.size()) {
            return;
        }

        StationViewHolder stationHolder = (StationViewHolder) holder;
        Station station = stations.get(position);
        Collection selectedIds = stationHolder.adapter.selectedStationIds;
        String stationId = station.getStationIdProperty();
        // Row numbers are 1-based, so the first row is prefixed "1. ".
        int displayIndex = stationHolder.getBindingAdapterPosition() + 1;
        int playbackState = RadioStationStore.playbackStateFor(context, stationId);
        // Playback states: 2 = playing, 1 = buffering.
        boolean isPlaying = playbackState == 2;
        boolean isBuffering = playbackState == 1;
        // The row counts as current when it is playing or buffering, or when its id matches the
        // store's current station; here a current row only adds a trace log.
        boolean isCurrent = isPlaying || isBuffering || TextUtils.equals(
                stationId,
                RadioStationStore.currentStationId()
        );
        if (isCurrent) {
            String equalizerId = Integer.toHexString(System.identityHashCode(stationHolder.equalizer));
            StringBuilder builder = AppUtils.newBuilderWithInt(
                    playbackState, "BIND_TOP500_ROW stationId=", stationId, " playbackState=", " isPlaying="
            );
            AppUtils.appendFlags(builder, isPlaying, " isBuffering=", isBuffering, " eqView=");
            AppUtils.appendAndLogDebug(builder, equalizerId, "RADIO_EQ_TRACE");
        }
        boolean isFavorite = RadioStationStore.isFavorite(stationId);
        // An empty id is never shown as selected.
        boolean isSelected = !TextUtils.isEmpty(stationId)
                && CollectionUtils.containsElement(selectedIds, stationId);
        boolean selectionActive = stationHolder.adapter.selectionMode
                || stationHolder.adapter.isLoading
                || !selectedIds.isEmpty();

        PlayerUtils.bindStationTile(
                context,
                station,
                stationHolder.title,
                stationHolder.subtitle,
                stationHolder.favoriteIcon,
                stationHolder.playlistIcon,
                stationHolder.equalizer,
                stationHolder.nowPlayingView,
                (displayIndex + ". "),
                isSelected,
                new RowOptions(
                        isFavorite ? R.drawable.ic_star_on : R.drawable.ic_star_off,
                        R.drawable.ic_playlist_add_24dp,
                        true,
                        true
                )
        );

        // Selected rows stay fully opaque; during selection or loading the others drop to 0.68
        // alpha, otherwise all rows are opaque.
        stationHolder.itemView.setAlpha(isSelected ? 1.0F : (selectionActive ? 0.68F : 1.0F));
        AppUtils.applyAccentGlow(stationHolder.favoriteIcon, isFavorite);

        // Set on every bind so a recycled row's button acts on the station now shown, not the one
        // bound before.
        stationHolder.playlistIcon.setOnClickListener(
                new DispatchingClickListener(stationHolder.adapter, station, 24)
        );
    }

}
