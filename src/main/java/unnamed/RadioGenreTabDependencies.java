package unnamed;

/**
 * What the mini player's navigation (RadioMiniPlayerNavigationDispatcher) uses of a genre screen
 * (RadioGenreFragment.restoreBinder): its readiness, the library section and top list switches, the
 * list hosts it scrolls, the playlist opener, and the genre path, leaf and child fragment manager
 * with which it opens a genre's stations.
 */
public final class RadioGenreTabDependencies {
    public final Object isLibraryReady;
    public final Object selectLibrarySection;
    public final Object showFavorites;
    public final Object setTopStationsMode;
    public final Object scrollToPosition;
    public final Object favoritesHost;
    public final Object topStationsHost;
    public final Object playlistsHost;
    public final Object openPlaylist;
    public final Object showGenreRoot;
    public final Object setGenrePath;
    public final Object selectSubGenre;
    public final Object showGenreContent;
    public final Object genreHost;
    public final Object onGenreContentOpening;
    public final Object childFragmentManager;

    public RadioGenreTabDependencies(Object isLibraryReady, Object selectLibrarySection, Object showFavorites,
            Object setTopStationsMode, Object scrollToPosition, Object favoritesHost, Object topStationsHost,
            Object playlistsHost, Object openPlaylist, Object showGenreRoot, Object setGenrePath, Object selectSubGenre,
            Object showGenreContent, Object genreHost, Object onGenreContentOpening, Object childFragmentManager) {
        this.isLibraryReady = isLibraryReady;
        this.selectLibrarySection = selectLibrarySection;
        this.showFavorites = showFavorites;
        this.setTopStationsMode = setTopStationsMode;
        this.scrollToPosition = scrollToPosition;
        this.favoritesHost = favoritesHost;
        this.topStationsHost = topStationsHost;
        this.playlistsHost = playlistsHost;
        this.openPlaylist = openPlaylist;
        this.showGenreRoot = showGenreRoot;
        this.setGenrePath = setGenrePath;
        this.selectSubGenre = selectSubGenre;
        this.showGenreContent = showGenreContent;
        this.genreHost = genreHost;
        this.onGenreContentOpening = onGenreContentOpening;
        this.childFragmentManager = childFragmentManager;
    }
}
