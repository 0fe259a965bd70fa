/*
 * Names three browse tabs in order: genres, top, library.
 */
package unnamed;

public enum BrowseTab {
    GENRES,
    TOP,
    LIBRARY
}
