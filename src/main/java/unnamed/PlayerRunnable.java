package unnamed;

/**
 * The podcast player sheet's progress tick (kind 3): refreshes the views and posts itself again a
 * second later, until onStop removes it.
 */
public final class PlayerRunnable implements Runnable {
    public final PodcastPlayerFragment fragment;
    public final int kind;

    public PlayerRunnable(PodcastPlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PodcastPlayerFragment fragment = this.fragment;
        fragment.updateViews();
        fragment.mainHandler.postDelayed(this, 1000L);
    }
}
