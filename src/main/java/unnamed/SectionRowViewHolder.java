/*
 * Holds the child views of one section row. They are looked up once when the holder is built, so
 * binding code can reuse them without searching the view tree again. Each lookup is cast to its
 * widget type: a missing id leaves the field null, while a view of another type makes the
 * constructor throw ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.views.NowPlayingEqualizerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class SectionRowViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView favoriteButton;
    public final ImageView addPlaylistButton;
    public final NowPlayingEqualizerView nowPlayingView;
    public final View loadingView;

    public SectionRowViewHolder(View rowView) {
        super(rowView);

        View titleViewAsView = rowView.findViewById(R.id.section_row_title);
        titleView = (TextView) titleViewAsView;

        View subtitleViewAsView = rowView.findViewById(R.id.section_row_subtitle);
        subtitleView = (TextView) subtitleViewAsView;

        View favoriteButtonAsView = rowView.findViewById(R.id.section_row_favorite);
        favoriteButton = (ImageView) favoriteButtonAsView;


        View addPlaylistButtonAsView = rowView.findViewById(R.id.section_row_add_playlist);
        addPlaylistButton = (ImageView) addPlaylistButtonAsView;

        View nowPlayingViewAsView = rowView.findViewById(R.id.section_row_now_playing);
        nowPlayingView = (NowPlayingEqualizerView) nowPlayingViewAsView;

        View loadingViewAsView = rowView.findViewById(R.id.section_row_loading);
        // The loading view is kept as a plain View, so any widget type may carry this id.
        loadingView = loadingViewAsView;
    }
}
