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
        // Mode 0 runs the video surface bind again on the main thread. Any other mode retries it
        // after the holder was not ready. The text (the song path) is passed through unchanged.
        switch (mode) {
            case 0:
                PlayerFragment.dispatchRunVideoSurfaceBind(fragment, text);
                return;
            default:
                PlayerFragment.dispatchRetryVideoSurfaceBind(fragment, text);
                return;
        }
    }
}
