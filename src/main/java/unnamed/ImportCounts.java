package unnamed;

/**
 * What one import of the media store's playlists brought in: playlists, their items and
 * favourites.
 */
public final class ImportCounts {
    public final int playlists;
    public final int items;
    public final int favorites;

    public ImportCounts(int playlists, int items, int favorites) {
        this.playlists = playlists;
        this.items = items;
        this.favorites = favorites;
    }
}
