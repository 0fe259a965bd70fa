package unnamed;

/** Fetches the stations of a numeric genre id (a Shoutcast genre) from one MediaQueryDao source. */
public final class GenreQuery implements OneArgFunction {
    public final int genreId;
    public final int limit;

    public GenreQuery(int genreId, int limit) {
        this.genreId = genreId;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object source) {
        return ((MediaQueryDao) source).queryItemsPage(genreId, limit);
    }
}
