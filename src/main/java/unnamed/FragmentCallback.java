package unnamed;

/**
 * The radio genre screen's theme refresh listener (RadioGenreFragment.fragmentCallback, in
 * ThemeManager.refreshListeners while the screen is started, FragmentAction 26/27): a refresh
 * re-applies the theme to the screen on the main thread while it has a view. kind is the number
 * the screen passes.
 */
public final class FragmentCallback implements ThemeRefreshListener {
    public final int kind;
    public final RadioGenreFragment fragment;

    public FragmentCallback(int kind, RadioGenreFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
        this.browseFragment = null;
    }

    /**
     * Kind 4: the radio browse screen's pages-updated callback (RadioFragmentBiAction 4, run by
     * AdapterCollector 7); its body is Browse1 4, which nothing else builds.
     */
    public final Browse3RadioFragment browseFragment;

    public FragmentCallback(Browse3RadioFragment browseFragment, int kind) {
        this.kind = kind;
        this.fragment = null;
        this.browseFragment = browseFragment;
    }

    /** Kind 4: the paged adapter's pages changed. */
    public final void onPagesUpdated(RadioPagingAdapter adapter) {
        new Browse1(browseFragment, 4).invoke(adapter);
    }

    @Override
    public final void onEvent(PlaybackEvent event) {
        if (browseFragment != null) {
            // No code of the program registers the radio browse screen's callback 4 as a playback
            // listener; it only takes the paged adapter's page updates (onPagesUpdated).
            throw new UnsupportedOperationException("FragmentCallback.onEvent (kind 4): not in the first commit");
        }
        android.view.View view = fragment.getView();
        if (view != null) {
            view.post(() -> {
                if (fragment.getView() != null) {
                    fragment.applyTheme();
                }
            });
        }
    }
}
