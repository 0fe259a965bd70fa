/*
 * Immutable holder of sixteen references, all typed Object and fixed at construction, handed to
 * the genre screen's state code as one unit. Nothing here calls or checks them, so each user must
 * cast a field to the function or value it expects.
 */
package unnamed;

/**
 * The callbacks with which the genre screen builds its navigation stack in onCreate (from the view
 * model, the saved bundle or the arguments) and saves it again.
 */
public final class StateActions {
    public final Object rootItem;
    public final Object refresh;
    public final Object navigationSource;
    public final Object prepare;
    public final Object reset;
    public final Object setGenreId;
    public final Object setInitialTab;
    public final Object setSelectedTab;
    public final Object setHideRecentlyPlayed;
    public final Object argumentsSource;
    public final Object viewModelSource;
    public final Object restoreState;
    public final Object onStackRestored;
    public final Object lastGenreId;
    public final Object genreIdSource;
    public final Object favoritesOnly;

    /**
     * Arguments are stored in the given order without checks: null stays null, and because every
     * parameter is Object, swapping two arguments still compiles.
     */
    public StateActions(Object rootItem, Object refresh, Object navigationSource, Object prepare, Object reset,
            Object setGenreId, Object setInitialTab, Object setSelectedTab, Object setHideRecentlyPlayed,
            Object argumentsSource, Object viewModelSource, Object restoreState, Object onStackRestored,
            Object lastGenreId, Object genreIdSource, Object favoritesOnly) {
        this.rootItem = rootItem;
        this.refresh = refresh;
        this.navigationSource = navigationSource;
        this.prepare = prepare;
        this.reset = reset;
        this.setGenreId = setGenreId;
        this.setInitialTab = setInitialTab;
        this.setSelectedTab = setSelectedTab;
        this.setHideRecentlyPlayed = setHideRecentlyPlayed;
        this.argumentsSource = argumentsSource;
        this.viewModelSource = viewModelSource;
        this.restoreState = restoreState;
        this.onStackRestored = onStackRestored;
        this.lastGenreId = lastGenreId;
        this.genreIdSource = genreIdSource;
        this.favoritesOnly = favoritesOnly;
    }
}
