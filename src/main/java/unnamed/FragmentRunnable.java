/*
 * Runnable that performs one of two actions on a FragmentManager, chosen by the kind given at
 * construction: kind 0 shows the podcast player dialog, and any other kind pops fragments
 * immediately.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioBackPressFragmentController;

public final class FragmentRunnable implements Runnable {
    public final int kind;
    public final FragmentManager host;

    public FragmentRunnable(FragmentManager debugLogger, int i) {
        this.kind = i;
        this.host = debugLogger;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        FragmentManager fm = this.host;
        switch (i) {
            case 0:
                // The tag lookup keeps the player from being shown twice; if a fragment tagged
                // "PodcastNowPlaying" is already attached, nothing happens.
                if (fm.findFragmentByTag("PodcastNowPlaying") == null) {
                    new PodcastPlayerFragment().show(fm, "PodcastNowPlaying");
                    return;
                }
                return;
            default:
                RadioBackPressFragmentController.popFragmentsImmediately(fm);
                return;
        }
    }
}
