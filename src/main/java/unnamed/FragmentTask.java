package unnamed;

/**
 * A task posted for the episode fragment: kind 4 lays out the bottom margin again once the player
 * has a height; the others refresh the mini player (after a play tap or a buffering wait).
 */
public final class FragmentTask implements Runnable {
    public final PodcastEpisodeFragment fragment;
    public final int kind;

    public FragmentTask(PodcastEpisodeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        if (kind == 4) {
            fragment.updateBottomMargin();
        } else {
            fragment.updateMiniPlayer();
        }
    }
}
