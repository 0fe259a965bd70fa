/*
 * Shows the fragment's station list as one row per station, reading the list from the fragment on
 * each call, so counts and bindings follow its current contents. Each bind looks up favourite and
 * playback state, draws the tile, and then switches the icons, tints and click handlers of the two
 * row buttons between normal mode and edit mode. The recent list always uses normal mode, even
 * when edit mode is on.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Objects;

/**
 * RecyclerView adapter for playlist-style rows.
 * Binds station list data into {@link SectionRowViewHolder} rows and wires row-level click handlers.
 */
public final class StationRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String currentStationId;
    public int currentPosition;
    public final PlaylistDetailFragment fragment;

    public StationRowAdapter(PlaylistDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Linear scan returning the position of the first station with a matching id, or -1 for a
     * null, blank or unknown id; with ids [a, b, c], "b" gives 1.
     */
    public final int indexOfStation(String stationId) {
        if (stationId == null || StringHelpers.isBlank(stationId)) return -1;
        int index = 0;
        for (Object item : fragment.stations) {
            if (TextUtils.equals(((Station) item).getStationIdProperty(), stationId)) return index;
            index++;
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        return fragment.stations.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_section_row, parent, false);
        return new SectionRowViewHolder((View) Objects.requireNonNull(view));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        SectionRowViewHolder holder = (SectionRowViewHolder) holder1;
        holder.getClass();
        ImageView favText = holder.favoriteButton;
        ImageView addText = holder.addPlaylistButton;
        PlaylistDetailFragment fragment = this.fragment;
        Station station = (Station) fragment.stations.get(position);
        boolean isFavorite = RadioStationStore.isFavorite(station.getStationIdProperty());
        int playbackState = RadioStationStore.playbackStateFor(fragment.requireContext(), station.getStationIdProperty());
        // State 2 counts as playing and 1 as buffering; any other value is neither.
        boolean isPlaying = playbackState == 2;
        boolean isBuffering = playbackState == 1;
        // Trace logging only, for the row that is playing, buffering or current; it does not
        // change the binding.
        if (isPlaying || isBuffering || TextUtils.equals(station.getStationIdProperty(), RadioStationStore.currentStationId())) {
            String valueOf = station.getStationIdProperty();
            String eqViewId = Integer.toHexString(System.identityHashCode(holder.nowPlayingView));
            StringBuilder builder = AppUtils2.newBuilderWithInt(playbackState, "BIND_PLAYLIST_ROW stationId=", valueOf, " playbackState=", " isPlaying=");
            AppUtils2.appendBooleanPair(builder, isPlaying, " isBuffering=", isBuffering, " eqView=");
            AppUtils2.appendAndLogDebug(builder, eqViewId, "RADIO_EQ_TRACE");
        }
        Context ctx = fragment.requireContext();
        ctx.getClass();
        // Normal mode picks the first icon by isRecent (list or minus) and the second by favourite
        // state (star on or off); edit mode passes check and sort icons.
        PlayerUtils.bindStationTile(ctx, station, holder.titleView, holder.subtitleView, favText, addText, holder.nowPlayingView, holder.loadingView, null, false, (!fragment.editMode || fragment.isRecent) ? new RowOptions(fragment.isRecent ? R.drawable.ic_view_list_24dp : R.drawable.ic_minus_circle_24dp, isFavorite ? R.drawable.ic_star_on : R.drawable.ic_star_off, false, false) : new RowOptions(R.drawable.ic_check_24dp, R.drawable.ic_sort_24dp, false, true));
        // Edit mode then overrides the tile's icons: the check is tinted with the accent colour
        // only for selected stations, and unselected rows fade to 0.92 alpha.
        if (fragment.editMode && !fragment.isRecent) {
            Context context = holder.itemView.getContext();
            context.getClass();
            ThemeColors colors = PlaybackUiHelper.buildThemePalette(context);
            int normalTint = colors.uncheckedColor;
            boolean selected = RadioUtils.contains(fragment.selectedIds, station.getStationIdProperty());
            favText.setImageResource(R.drawable.ic_check_24dp);
            favText.setColorFilter(selected ? colors.accentColor : normalTint);
            addText.setImageResource(R.drawable.ic_sort_24dp);
            addText.setColorFilter(normalTint);
            holder.itemView.setAlpha(selected ? 1f : 0.92f);
        }
        if (!fragment.editMode || fragment.isRecent) {
            // Alpha and the long-click and touch listeners are reset because a recycled holder may
            // carry them from an edit-mode bind.
            holder.itemView.setAlpha(1f);
            holder.itemView.setOnClickListener(new PlaylistStationClickListener(fragment, station, holder));
            holder.itemView.setOnLongClickListener(null);
            favText.setOnClickListener(new StationActionListener(fragment, station, 2));
            addText.setOnTouchListener(null);
            addText.setOnClickListener(new PlaylistStationClickListener(station, holder, fragment));
            return;
        }
        // Edit mode: tapping the row or the check button and long-pressing the row go to the
        // fragment with different action codes, and the sort button gets a touch listener instead
        // of a click listener.
        holder.itemView.setOnClickListener(new StationActionListener(fragment, station, 0));
        holder.itemView.setOnLongClickListener(new StationLongClickListener(fragment, holder, 3));
        favText.setOnClickListener(new StationActionListener(fragment, station, 1));
        addText.setOnTouchListener(new ClickOrDragTouchListener(fragment, holder, 1));
    }
}
