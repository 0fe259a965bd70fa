/*
 * Shows playlist cards in a RecyclerView, optionally preceded by a fixed "Recently Played" card,
 * and routes taps back to RadioPlaylistFragment. While showRecent is true, adapter positions shift
 * by one. With three playlists that gives four cards, and position 2 shows items[1]. Every bind
 * restyles the card from the current theme palette before filling in its text and listeners.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;

public final class RadioBrowsePreviewAdapter extends RecyclerView.Adapter {
    public final RadioPlaylistFragment playlistFragment;
    public final ArrayList items = new ArrayList<>();
    public boolean showRecent = true;
    /** Set once the first playlist state has been shown. */
    public boolean loaded;

    public RadioBrowsePreviewAdapter(RadioPlaylistFragment fragment) {
        playlistFragment = fragment;
    }

    @Override
    public final int getItemCount() {
        // Adds one slot for the recent card when showRecent is on.
        return items.size() + (showRecent ? 1 : 0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadioBrowseCardViewHolder cardHolder = (RadioBrowseCardViewHolder) holder;
        cardHolder.getClass();
        ImageView overflowButton = cardHolder.overflowButton;
        Context ctx = cardHolder.itemView.getContext();
        ctx.getClass();
        ThemeColors palette = PlaybackUiHelper.buildThemePalette(ctx);
        cardHolder.itemView.setBackgroundResource(R.drawable.bg_toolbar_popup_surface);
        TextView titleView = cardHolder.title;
        titleView.setTextColor(palette.textPrimary);
        TextView subtitleView = cardHolder.preview;
        subtitleView.setTextColor(palette.textSecondary);
        TextView labelView = cardHolder.meta;
        labelView.setTextColor(palette.accent);
        // The optional "Recently Played" card takes position 0.
        int recentOffset = showRecent ? 1 : 0;
        RadioPlaylistFragment fragment = this.playlistFragment;

        if (recentOffset != 0 && position == 0) {
            titleView.setText("Recently Played");
            subtitleView.setText("Open the last stations you listened to.");
            labelView.setText("History");
            // The overflow button is hidden and the long-click listener cleared because a recycled
            // holder may still carry a playlist card's handlers.
            overflowButton.setVisibility(View.GONE);
            cardHolder.itemView.setOnClickListener(new PlaylistDialogClickListener3(fragment, 1));
            cardHolder.itemView.setOnLongClickListener(null);
            return;
        }

        PlaylistItem item = (PlaylistItem) items.get(position - recentOffset);

        titleView.setText(item.name);
        subtitleView.setText("Open this playlist and browse saved stations.");
        labelView.setText("Playlist");
        overflowButton.setVisibility(View.VISIBLE);
        // A tap opens the playlist detail by name and id, with false as the third argument. A long
        // press and the overflow button both open the options, and returning true consumes the
        // long press.
        cardHolder.itemView.setOnClickListener(v -> fragment.openPlaylistDetail(item.name, item.id, false));
        cardHolder.itemView.setOnLongClickListener(v -> {
            fragment.showPlaylistOptions(item);
            return true;
        });
        overflowButton.setOnClickListener(v -> fragment.showPlaylistOptions(item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_browse_preview_card, parent, false);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The 6 dp margin is scaled by
        // density and truncated to an int, so a density of 1.5 gives 9 px.
        RecyclerView.LayoutParams p = new RecyclerView.LayoutParams(-1, -2);
        int dp6 = (int) (6 * parent.getResources().getDisplayMetrics().density);
        p.setMargins(dp6, dp6, dp6, dp6);
        view.setLayoutParams(p);
        return new RadioBrowseCardViewHolder(view);
    }
}
