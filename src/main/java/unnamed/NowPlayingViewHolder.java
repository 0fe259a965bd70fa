/*
 * Holds the views of one station row and wires their clicks to the adapter. One
 * StationRowClickListener class serves four targets, told apart by an action code: the whole row
 * uses 0, favorite uses 1, menu uses 2 and play uses 3. A separate LongClickHandler2 handles long
 * presses on the row. Each listener captures this holder together with the adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.views.NowPlayingEqualizerView;

public final class NowPlayingViewHolder extends RecyclerView.ViewHolder {
    public final ImageView artwork;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView favoriteButton;
    public final ImageView menuButton;
    public final ImageView playButton;
    public final NowPlayingEqualizerView equalizerView;
    public final ProgressBar progressBar;
    public final ImageView stateIcon;

    public NowPlayingViewHolder(
            final StationListAdapter adapter,
            final View item,
            final ImageView artwork,
            final TextView titleText,
            final TextView subtitleText,
            final ImageView favoriteButton,
            final ImageView menuButton,
            final ImageView playButton,
            final NowPlayingEqualizerView equalizerView,
            final ProgressBar progressBar,
            final ImageView stateIcon) {
        // Java requires the superclass constructor to run before any field is assigned.
        super(item);
        this.artwork = artwork;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.favoriteButton = favoriteButton;
        this.menuButton = menuButton;
        this.playButton = playButton;
        this.equalizerView = equalizerView;
        this.progressBar = progressBar;
        this.stateIcon = stateIcon;

        // The last argument selects which action the listener performs.
        item.setOnClickListener(new StationRowClickListener(this, adapter, 0));
        // Long click uses its own handler, which also gets the item view. Its code 1 is unrelated
        // to StationRowClickListener's codes.
        item.setOnLongClickListener(new LongClickHandler2(this, adapter, item, 1));

        // Codes 1 to 3 must stay distinct from each other and from the row's 0, or two targets
        // would trigger the same action.
        favoriteButton.setOnClickListener(new StationRowClickListener(this, adapter, 1));

        menuButton.setOnClickListener(new StationRowClickListener(this, adapter, 2));

        playButton.setOnClickListener(new StationRowClickListener(this, adapter, 3));
    }
}
