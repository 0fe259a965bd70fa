package unnamed;

/**
 * The radio genre screen's refreshBinder: the "view all" actions of its library sections
 * (RadioActionHandler2 5) and the playlist opening of a row (RadioFragmentAction2 16). Each acts
 * only while enabledCheck holds. Recently played and the favourites have their own actions,
 * playlistsAction opens the playlist library (a playlist id, its name and whether it is the
 * recently played list), and openPlaylistAction opens one playlist.
 */
public final class LibrarySectionActions {
    public final IntProvider enabledCheck;
    public final IntProvider recentAction;
    public final IntProvider favoritesAction;
    public final GenreSelectionHandler playlistsAction;
    public final RadioResultAction openPlaylistAction;
    public final IntProvider beforeOpen;
    public final IntProvider afterOpen;

    public LibrarySectionActions(IntProvider enabledCheck, IntProvider recentAction, IntProvider favoritesAction,
            GenreSelectionHandler playlistsAction, RadioResultAction openPlaylistAction, IntProvider beforeOpen,
            IntProvider afterOpen) {
        this.enabledCheck = enabledCheck;
        this.recentAction = recentAction;
        this.favoritesAction = favoritesAction;
        this.playlistsAction = playlistsAction;
        this.openPlaylistAction = openPlaylistAction;
        this.beforeOpen = beforeOpen;
        this.afterOpen = afterOpen;
    }

    /** Opens the playlist with that id (a positive one) under its title. */
    public final void openPlaylist(long playlistId, String title) {
        beforeOpen.invoke();
        openPlaylistAction.invoke(playlistId, title);
        afterOpen.invoke();
    }
}
