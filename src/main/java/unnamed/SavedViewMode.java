package unnamed;

/**
 * The page the saved-podcasts screen shows. PodcastSavedFragment switches on the ordinal.
 */
public enum SavedViewMode {
    OVERVIEW,
    FAVORITE_PODCASTS,
    FAVORITE_EPISODES,
    PLAYLISTS,
    PLAYLIST_DETAIL
}
