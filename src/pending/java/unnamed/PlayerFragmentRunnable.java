package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;

public final class PlayerFragmentRunnable implements Runnable {
    public final int mode;
    public final PlayerFragment fragment;
    public final String text;

    public PlayerFragmentRunnable(PlayerFragment playerFragment, int mode, String text) {
        this.mode = mode;
        this.fragment = playerFragment;
        this.text = text;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String text = this.text;
        PlayerFragment fragment = this.fragment;
        // Mode 0 reports the video surface unbound. Any other mode reports it bound. The text is
        // passed through unchanged either way.
        switch (mode) {
            case 0:
                PlayerFragment.notifyNowPlayingVideoSurfaceUnbound(fragment, text);
                return;
            default:
                PlayerFragment.notifyNowPlayingVideoSurfaceBound(fragment, text);
                return;
        }
    }
}
