/*
 * Names three library sections: favorite stations, recently played, playlists.
 */
package unnamed;

public enum LibrarySection {
    FAVORITE_STATIONS,
    RECENTLY_PLAYED,
    PLAYLISTS
}
