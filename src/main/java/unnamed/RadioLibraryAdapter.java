package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.views.NowPlayingEqualizerView;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;

/**
 * The radio genre screen's "Your Library" list (yourLibraryRecycler, RadioGenreFragment.favoritesAdapter,
 * built by RadioFragmentAction2 23): the library sections (favourite stations, recently played, saved
 * playlists), each a title row followed by its station rows. A station row's tap, add and favourite
 * buttons go to the screen's station click, add-to-playlist and station menu callbacks; a title row's tap
 * opens the section ("view all", ClickHandler 5), a long press hands its id to the section action
 * (ClickHandler 18: "recently_played" offers its clear dialog).
 * Not util's LibraryAdapter, the library rows' menu owner.
 */
public final class RadioLibraryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_STATION = 1;

    public final AppActivity context;
    public final StationContentSource contentSource;
    public final PlaylistAddListener playlistAddListener;
    public final FavoriteToggleListener menuListener;
    public final ClickHandler playRequestAction;
    public final Preconditions2 dropListener;
    public final ClickHandler sectionAction;
    public final ClickHandler nestedScrollAction;
    public final ClickHandler viewAllAction;
    /** The sections shown, in order (RadioLibraryStationSection). */
    public final ArrayList items = new ArrayList<>();
    /** The selection listeners of the list's title and last rows (TaggedWrapper 20, set by RadioFragmentAction2 23). */
    public final SelectionSlot headerHolder = new SelectionSlot();
    public final SelectionSlot footerHolder = new SelectionSlot();
    /** The ids of the selected station rows, as the top list keeps its own. */
    public final java.util.LinkedHashSet<String> selectedStationIds = new java.util.LinkedHashSet<>();
    /** The button of the station row whose menu was asked for last; the menu is shown from it. */
    public View menuAnchor;

    public RadioLibraryAdapter(AppActivity context, StationContentSource contentSource,
            PlaylistAddListener playlistAddListener, FavoriteToggleListener menuListener, ClickHandler playRequestAction,
            Preconditions2 dropListener, ClickHandler sectionAction, ClickHandler nestedScrollAction,
            ClickHandler viewAllAction) {
        this.context = context;
        this.contentSource = contentSource;
        this.playlistAddListener = playlistAddListener;
        this.menuListener = menuListener;
        this.playRequestAction = playRequestAction;
        this.dropListener = dropListener;
        this.sectionAction = sectionAction;
        this.nestedScrollAction = nestedScrollAction;
        this.viewAllAction = viewAllAction;
    }

    /** A slot for the listener that hears the list's selection changes. */
    public static final class SelectionSlot {
        public TaggedWrapper owner;
    }

    /** Replaces the sections and rebinds. */
    public final void setSections(java.util.List sections) {
        items.clear();
        items.addAll(sections);
        notifyDataSetChanged();
    }

    /**
     * The selected stations of the shown section with that id, in the section's order (a new list;
     * empty when it isn't shown). The library's rows offer no selection of their own (a section's
     * selectable flag is always false), so only what selectedStationIds holds counts.
     */
    public final ArrayList selectedStations(String sectionId) {
        ArrayList result = new ArrayList<>();
        for (Object item : items) {
            RadioLibraryStationSection section = (RadioLibraryStationSection) item;
            if (section.sectionId.equals(sectionId)) {
                for (Object row : section.stations) {
                    String id = ((Station) row).getStationIdProperty();
                    if (id != null && selectedStationIds.contains(id)) {
                        result.add(row);
                    }
                }
            }
        }
        return result;
    }

    /** Rebinds the rows after the playing station changed. */
    public final void refreshPlaybackState() {
        notifyDataSetChanged();
    }

    /** The section (RadioLibraryStationSection) or station (Station) at a list position. */
    private Object rowAt(int position) {
        int index = 0;
        for (Object item : items) {
            RadioLibraryStationSection section = (RadioLibraryStationSection) item;
            if (position == index) {
                return section;
            }
            int size = section.stations.size();
            if (position <= index + size) {
                return section.stations.get(position - index - 1);
            }
            index += size + 1;
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        for (Object item : items) {
            count += ((RadioLibraryStationSection) item).stations.size() + 1;
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        return rowAt(position) instanceof RadioLibraryStationSection ? TYPE_SECTION : TYPE_STATION;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_radio_section_row, parent, false);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        TextView title = itemView.findViewById(R.id.section_row_title);
        TextView subtitle = itemView.findViewById(R.id.section_row_subtitle);
        ImageView favoriteIcon = itemView.findViewById(R.id.section_row_favorite);
        ImageView playlistIcon = itemView.findViewById(R.id.section_row_add_playlist);
        View nowPlaying = itemView.findViewById(R.id.section_row_now_playing);
        itemView.findViewById(R.id.section_row_loading).setVisibility(View.GONE);
        Object row = rowAt(position);
        if (row instanceof RadioLibraryStationSection) {
            RadioLibraryStationSection section = (RadioLibraryStationSection) row;
            title.setText(section.title);
            subtitle.setText(String.valueOf(section.totalCount));
            title.setTextColor(PlaybackUiHelper.getSurfaceTextColor(context));
            favoriteIcon.setVisibility(View.GONE);
            playlistIcon.setVisibility(View.GONE);
            nowPlaying.setVisibility(View.GONE);
            itemView.setOnClickListener(v -> viewAllAction.invoke(section.sectionId, section));
            itemView.setOnLongClickListener(v -> {
                sectionAction.invoke(section.sectionId);
                return true;
            });
            return;
        }
        Station station = (Station) row;
        String stationId = station.getStationIdProperty();
        boolean isFavorite = RadioStationStore.isFavorite(stationId);
        favoriteIcon.setVisibility(View.VISIBLE);
        playlistIcon.setVisibility(View.VISIBLE);
        PlayerUtils.bindStationTile(context, station, title, subtitle, favoriteIcon, playlistIcon,
                (NowPlayingEqualizerView) nowPlaying, itemView.findViewById(R.id.section_row_loading), "", false,
                new RowOptions(isFavorite ? R.drawable.ic_star_on : R.drawable.ic_star_off,
                        R.drawable.ic_playlist_add_24dp, true, true));
        itemView.setOnClickListener(v -> contentSource.onStationClick(station));
        itemView.setOnLongClickListener(null);
        favoriteIcon.setOnClickListener(v -> {
            menuAnchor = v;
            menuListener.onFavoriteToggle(station, holder.getBindingAdapterPosition());
        });
        playlistIcon.setOnClickListener(v -> playlistAddListener.onAddToPlaylist(station));
    }
}
