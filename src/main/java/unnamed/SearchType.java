/*
 * Kinds of station query: the top list, text or genre searches, and filters.
 */
package unnamed;

public enum SearchType {
    TOP_STATIONS,
    TEXT_SEARCH,
    GENRE_SEARCH,
    GENRE_TREE,
    GENRE_ID_SEARCH,
    NOW_PLAYING_SEARCH,
    COUNTRY_FILTER,
    LANGUAGE_FILTER;

}
