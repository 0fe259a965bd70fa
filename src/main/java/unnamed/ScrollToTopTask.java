package unnamed;

/**
 * Posted by PodcastBrowseFragment (kind 0 after a source is reselected on recreation, kind 1 on
 * resume): brings the list back to its top while the fragment is still added.
 */
public final class ScrollToTopTask implements Runnable {
    public final PodcastBrowseFragment fragment;
    public final int kind;

    public ScrollToTopTask(PodcastBrowseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.fragment.isAdded()) {
            this.fragment.getListHolder().scrollToTop(false);
        }
    }
}
