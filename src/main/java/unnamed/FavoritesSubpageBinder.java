package unnamed;

/**
 * The radio genre screen's clickBinder: what RadioCallback 5 uses to open a page under
 * "Favorites" (the playlist library): the view model's holder, the leaf cleared first, the tab and
 * path setters, the breadcrumb redraw, the visibility setter with the holders of the sections it
 * shows or hides, and the steps that follow.
 */
public final class FavoritesSubpageBinder {
    public final Getter provider;
    public final RadioCallback callback;
    public final RadioCallback breadcrumbCallback;
    public final Getter beforeSelect;
    public final Getter countGetter;
    public final MultiFunction visibilitySetter;
    public final Getter fragmentGetter;
    public final IntProvider hook;
    public final IntProvider favoritesListProvider;
    public final IntProvider breadcrumbProvider;
    public final IntProvider favoritesTitleProvider;
    public final IntProvider clearLeafAction;
    public final IntProvider refreshAction;

    public FavoritesSubpageBinder(Getter provider, RadioCallback callback, RadioCallback breadcrumbCallback,
            Getter beforeSelect, Getter countGetter, MultiFunction visibilitySetter, Getter fragmentGetter,
            IntProvider hook, IntProvider favoritesListProvider, IntProvider breadcrumbProvider,
            IntProvider favoritesTitleProvider, IntProvider clearLeafAction, IntProvider refreshAction) {
        this.provider = provider;
        this.callback = callback;
        this.breadcrumbCallback = breadcrumbCallback;
        this.beforeSelect = beforeSelect;
        this.countGetter = countGetter;
        this.visibilitySetter = visibilitySetter;
        this.fragmentGetter = fragmentGetter;
        this.hook = hook;
        this.favoritesListProvider = favoritesListProvider;
        this.breadcrumbProvider = breadcrumbProvider;
        this.favoritesTitleProvider = favoritesTitleProvider;
        this.clearLeafAction = clearLeafAction;
        this.refreshAction = refreshAction;
    }
}
