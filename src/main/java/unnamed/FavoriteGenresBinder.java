package unnamed;

/**
 * The radio genre screen's favourite genre chips (RadioGenreFragment.updateFavoriteGenres): the
 * sources it reads, set one by one after construction. kind is the number the screen passes.
 */
public final class FavoriteGenresBinder {
    public final int kind;
    public Object stationsSource;
    public Object favoriteStationsSource;
    public Object genresSource;
    public Object chipsVisibleSource;
    public Object genreItemsSource;
    public Object emptyViewSource;
    public Object favoritesAdapterSource;
    public Object chipAdapterSource;
    public Object afterUpdate;
    public Object chipListSource;
    public Object sectionSource;
    public Object titleSource;

    public FavoriteGenresBinder(int kind) {
        this.kind = kind;
    }
}
