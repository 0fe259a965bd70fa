package unnamed;

/**
 * The radio genre screen's theme refresh listener (RadioGenreFragment.fragmentCallback, in
 * ThemeManager.refreshListeners while the screen is started, FragmentAction 26/27): a refresh
 * re-applies the theme to the screen on the main thread while it has a view. kind is the number
 * the screen passes.
 */
public final class FragmentCallback implements ResultListener2 {
    public final int kind;
    public final RadioGenreFragment fragment;

    public FragmentCallback(int kind, RadioGenreFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
        this.browseFragment = null;
    }

    /** Kind 4: the radio browse screen's paging callback (RadioFragmentBiAction 4). */
    public final Browse3RadioFragment browseFragment;

    public FragmentCallback(Browse3RadioFragment browseFragment, int kind) {
        this.kind = kind;
        this.fragment = null;
        this.browseFragment = browseFragment;
    }

    @Override
    public final void onEvent(PlaybackEvent event) {
        if (browseFragment != null) {
            // No code of the program says what the radio browse screen's callback 4 does.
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
