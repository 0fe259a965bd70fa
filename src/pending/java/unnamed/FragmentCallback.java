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
    }

    @Override
    public final void onEvent(PlaybackEvent event) {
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
