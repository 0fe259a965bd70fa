package unnamed;

/**
 * One song of a local playlist or of the favourites, by media id and file path, with the number
 * it is sorted by (its item order in a playlist, the time it was added for favourites).
 */
public final class FavoriteRef {
    public final long songId;
    public final long order;
    public final String filePath;

    public FavoriteRef(long songId, long order, String filePath) {
        this.songId = songId;
        this.order = order;
        this.filePath = filePath;
    }
}
