package unnamed;

import android.content.res.ColorStateList;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/** A grid card of the local music browser; bindCount tells a palette result of an old bind apart. */
public final class LocalMusicGridViewHolder extends RecyclerView.ViewHolder {
    public final GridBinding binding;
    public final OneArgFunction onClick;
    public final OneArgFunction onLongClick;
    public final LocalMusicListener onAction;
    public final LocalMusicListener onMenu;
    /** Raised on every bind and recycle. */
    public int bindCount;

    public LocalMusicGridViewHolder(GridBinding binding, PodcastBrowseFunction onClick, PodcastBrowseFunction onLongClick, LocalMusicListener onAction, LocalMusicListener onMenu) {
        super(binding.root);
        this.binding = binding;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onAction = onAction;
        this.onMenu = onMenu;
    }

    /** Colours the card: background behind it, texts readable on it, buttons in the accent. */
    public final void applyColors(Media item, int background, int accent) {
        CardView card = (CardView) binding.root;
        card.setCardBackgroundColor(background);
        ((TextView) binding.titleView).setTextColor(PlaybackUiHelper.getContrastTextColor(background, card.getContext()));
        ((TextView) binding.subtitleView).setTextColor(PlaybackUiHelper.getSecondaryTextColor(background, card.getContext()));
        ColorStateList accentTint = ColorStateList.valueOf(accent);
        ((ImageButton) binding.playButton).setImageTintList(accentTint);
        ((ImageButton) binding.shuffleButton).setImageTintList(accentTint);
        ((ImageButton) binding.overflowButton).setImageTintList(ColorStateList.valueOf(PlaybackUiHelper.getSecondaryTextColor(background, card.getContext())));
    }
}
