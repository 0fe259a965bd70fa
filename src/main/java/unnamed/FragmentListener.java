package unnamed;

/**
 * The radio genre screen's catalog listener (RadioGenreFragment.fragmentListener, in
 * WidgetUpdater.catalogListeners while the screen is started, FragmentAction 26/27): when the
 * stations a screen may show change (blacklist, quarantine), the screen loads its station shelves
 * again through its own reload steps (the favourites reload of onResume, FragmentAction 16, and a
 * reset top list fetch). kind is the number the screen passes.
 */
public final class FragmentListener implements CatalogVisibilityListener {
    public final RadioGenreFragment fragment;
    public final int kind;

    public FragmentListener(RadioGenreFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCatalogVisibilityChanged() {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.resumeStateBinder.reloadFavorites.invoke();
        fragment.tabRowBinder.fetchTop500(true);
    }
}
