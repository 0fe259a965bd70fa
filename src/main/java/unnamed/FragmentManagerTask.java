package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Reopens the podcast player sheet in a fragment manager, unless one is already there.
 */
public final class FragmentManagerTask implements Runnable {
    public final FragmentManager fragmentManager;
    public final int kind;

    public FragmentManagerTask(FragmentManager fragmentManager, int kind) {
        this.fragmentManager = fragmentManager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!fragmentManager.isStateSaved() && fragmentManager.findFragmentByTag("PodcastNowPlaying") == null) {
            new PodcastPlayerFragment().show(fragmentManager, "PodcastNowPlaying");
        }
    }
}
