package unnamed;

import android.view.View;

/**
 * The views of one local music row: the root, drag handle, artwork, overflow, play and shuffle
 * buttons, and the subtitle, title and trailing texts.
 */
public final class LocalMusicRowBinding {
    public final View root;
    public final View dragHandle;
    public final View artwork;
    public final View overflowButton;
    public final View playButton;
    public final View shuffleButton;
    public final View subtitleView;
    public final View titleView;
    public final View trailingView;

    public LocalMusicRowBinding(View root, View dragHandle, View artwork, View overflowButton, View playButton,
            View shuffleButton, View subtitleView, View titleView, View trailingView) {
        this.root = root;
        this.dragHandle = dragHandle;
        this.artwork = artwork;
        this.overflowButton = overflowButton;
        this.playButton = playButton;
        this.shuffleButton = shuffleButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.trailingView = trailingView;
    }
}
