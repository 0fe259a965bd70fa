package unnamed;

/**
 * The sources of the genre screen's three section titles: the context and readiness, the tab, the
 * title views, the navigation stack and the counts they show. The unnamed parameters are not kept.
 */
public final class SectionTitleBinder {
    public final Object contextSource;
    public final Object readyCheck;
    public final Object currentTab;
    public final Object topTitleSource;
    public final Object navigationSource;
    public final Object inFavoriteGenre;
    public final Object genresTitleSource;
    public final Object favoritesTitleSource;
    public final Object genreCountSource;
    public final Object favoritesCountSource;
    public final Object topLoadingCheck;

    public SectionTitleBinder(Object contextSource, Object readyCheck, Object unused0, Object currentTab,
            Object topTitleSource, Object navigationSource, Object inFavoriteGenre, Object genresTitleSource,
            Object favoritesTitleSource, Object unused1, Object unused2, Object unused3, Object unused4, Object unused5,
            Object genreCountSource, Object favoritesCountSource, Object topLoadingCheck) {
        this.contextSource = contextSource;
        this.readyCheck = readyCheck;
        this.currentTab = currentTab;
        this.topTitleSource = topTitleSource;
        this.navigationSource = navigationSource;
        this.inFavoriteGenre = inFavoriteGenre;
        this.genresTitleSource = genresTitleSource;
        this.favoritesTitleSource = favoritesTitleSource;
        this.genreCountSource = genreCountSource;
        this.favoritesCountSource = favoritesCountSource;
        this.topLoadingCheck = topLoadingCheck;
    }
}
