package unnamed;

/**
 * The kinds of local playlists: the system lists (podcasts, recently added, most played, recently
 * played, favourites) and the user's own.
 */
public enum PlaylistType {
    PODCASTS,
    RECENTLY_ADDED,
    MOST_PLAYED,
    RECENTLY_PLAYED,
    FAVORITES,
    USER_CREATED
}
