package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MiniPlayerAndroidHostFragment;

/**
 * The mini player fragment that selection changes re-render.
 */
public final class MiniPlayerHolder {
    public final MiniPlayerAndroidHostFragment fragment;

    public MiniPlayerHolder(MiniPlayerAndroidHostFragment fragment) {
        this.fragment = fragment;
    }
}
