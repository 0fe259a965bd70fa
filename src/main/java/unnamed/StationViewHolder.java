package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.views.NowPlayingEqualizerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * A station row of the radio lists. Each constructor serves one adapter and fills only the views
 * that adapter binds: the queue list (title, subtitle, close button), the saved-stations list
 * (title, subtitle, favourite and add buttons) and the top stations list (the section row layout,
 * with its adapter).
 */
public final class StationViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subtitle;
    public AppCompatImageButton closeButton;
    public ImageView favoriteButton;
    public ImageView addButton;
    public TopStationsAdapter adapter;
    public NowPlayingEqualizerView equalizer;
    public View nowPlayingView;
    public ImageView favoriteIcon;
    public ImageView playlistIcon;

    public StationViewHolder(View itemView, TextView title, TextView subtitle, AppCompatImageButton closeButton) {
        super(itemView);
        this.title = title;
        this.subtitle = subtitle;
        this.closeButton = closeButton;
    }

    public StationViewHolder(View itemView, TextView title, TextView subtitle, ImageView favoriteButton, ImageView addButton) {
        super(itemView);
        this.title = title;
        this.subtitle = subtitle;
        this.favoriteButton = favoriteButton;
        this.addButton = addButton;
    }

    /** A row inflated from item_radio_section_row; nowPlayingView is its loading indicator. */
    public StationViewHolder(TopStationsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.title = itemView.findViewById(R.id.section_row_title);
        this.subtitle = itemView.findViewById(R.id.section_row_subtitle);
        this.equalizer = itemView.findViewById(R.id.section_row_now_playing);
        this.nowPlayingView = itemView.findViewById(R.id.section_row_loading);
        this.favoriteIcon = itemView.findViewById(R.id.section_row_favorite);
        this.playlistIcon = itemView.findViewById(R.id.section_row_add_playlist);
        // While stations are being selected, the row and the favourite button toggle the selection.
        itemView.setOnClickListener(v -> {
            com.privelor.jukebox.model.Station station = topStation();
            if (station == null) {
                return;
            }
            if (adapter.selectionMode) {
                adapter.toggleSelection(station);
            } else if (adapter.contentSource != null) {
                adapter.contentSource.onStationClick(station);
            }
        });
        itemView.setOnLongClickListener(v -> {
            com.privelor.jukebox.model.Station station = topStation();
            if (station == null) {
                return false;
            }
            adapter.toggleSelection(station);
            return true;
        });
        if (this.favoriteIcon != null) {
            this.favoriteIcon.setOnClickListener(v -> {
                com.privelor.jukebox.model.Station station = topStation();
                if (station == null) {
                    return;
                }
                if (adapter.selectionMode) {
                    adapter.toggleSelection(station);
                } else if (adapter.playbackSource != null) {
                    adapter.playbackSource.onFavoriteToggle(station, getBindingAdapterPosition());
                }
            });
        }
    }

    /** The top-stations row's station, or null while the row is unbound or is the footer. */
    private com.privelor.jukebox.model.Station topStation() {
        int position = getBindingAdapterPosition();
        return position >= 0 && position < adapter.stations.size() ? adapter.stations.get(position) : null;
    }
}
