package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The radio genre screen's uiStateBinder: what resolveTab, saveUiState and applyUiState read and
 * set to move the screen to and from a FavoritesState. The sources are bound to the fragment and
 * read its fields when used.
 */
public final class UiStateBinder {
    public final ProxyFunction0 favoritesOnly;
    public final ProxyFunction0 currentTab;
    public final LambdaBinding setCurrentGenreId;
    public final ProxyFunction0 currentGenreId;
    public final LambdaBinding setCurrentTab;
    public final ProxyFunction0 viewModelSource;
    public final ProxyFunction0 navigationSource;
    /** The top level of the navigation ("Genres" or "Favorites"). */
    public final RadioStateAccessor rootEntry;
    public final RadioStateAccessor genreRows;
    public final LambdaBinding setGenreRows;
    public final LambdaBinding onStateApplied;
    public final RadioStateAccessor topItemsSource;
    public final RadioStateAccessor featuredSource;
    public final RadioStateAccessor relatedSource;
    public final RadioStateAccessor favoritesSource;
    public final RadioStateAccessor genreItemsSource;
    public final RadioStateAccessor recentlyPlayedHidden;
    public final RadioStateAccessor selectedKey;
    public final LambdaBinding setSelectedKey;
    public final RadioStateAccessor leafVisible;

    public UiStateBinder(ProxyFunction0 favoritesOnly, ProxyFunction0 currentTab, LambdaBinding setCurrentGenreId,
            ProxyFunction0 currentGenreId, LambdaBinding setCurrentTab, ProxyFunction0 viewModelSource,
            ProxyFunction0 navigationSource, RadioStateAccessor rootEntry, RadioStateAccessor genreRows,
            LambdaBinding setGenreRows, LambdaBinding onStateApplied, RadioStateAccessor topItemsSource,
            RadioStateAccessor featuredSource, RadioStateAccessor relatedSource, RadioStateAccessor favoritesSource,
            RadioStateAccessor genreItemsSource, RadioStateAccessor recentlyPlayedHidden, RadioStateAccessor selectedKey,
            LambdaBinding setSelectedKey, RadioStateAccessor leafVisible) {
        this.favoritesOnly = favoritesOnly;
        this.currentTab = currentTab;
        this.setCurrentGenreId = setCurrentGenreId;
        this.currentGenreId = currentGenreId;
        this.setCurrentTab = setCurrentTab;
        this.viewModelSource = viewModelSource;
        this.navigationSource = navigationSource;
        this.rootEntry = rootEntry;
        this.genreRows = genreRows;
        this.setGenreRows = setGenreRows;
        this.onStateApplied = onStateApplied;
        this.topItemsSource = topItemsSource;
        this.featuredSource = featuredSource;
        this.relatedSource = relatedSource;
        this.favoritesSource = favoritesSource;
        this.genreItemsSource = genreItemsSource;
        this.recentlyPlayedHidden = recentlyPlayedHidden;
        this.selectedKey = selectedKey;
        this.setSelectedKey = setSelectedKey;
        this.leafVisible = leafVisible;
    }

    /**
     * Brings the view model's copy of the screen state up to date (the fragment's saveUiState), as when a tapped
     * station starts playing and the screen may be left (FragmentPropertyGetter 8).
     */
    public final void refresh() {
        navigationSource.fragment.saveUiState();
    }

    /** An empty navigation gets its top level back, so the screen always stands on a level. */
    public final void syncNavigation() {
        ArrayList stack = navigationSource.fragment.navigationStack;
        if (stack.isEmpty()) {
            stack.add(rootEntry.invoke());
        }
    }

    /** The navigation as the view model logs paths. */
    public final String navigationPath() {
        return RadioGenreViewModel.pathToString(navigationSource.fragment.navigationStack);
    }

    /** A list of its own with the rows of a state (an absent list gives an empty one). */
    public static ArrayList copyEntries(List rows) {
        return rows == null ? new ArrayList() : new ArrayList(rows);
    }
}
