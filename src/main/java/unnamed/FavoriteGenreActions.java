package unnamed;

/**
 * The radio genre screen's favourite-genre actions (its emptyViewBinder), used by the genre rows
 * and the favourite chips (RadioFragmentAction2 11, 12 and 21): the attached check (owner), the
 * holder of the view model (handler), what follows a change of the favourites, and the prompt
 * (extras) that confirms a removal.
 */
public final class FavoriteGenreActions {
    public final RadioFragmentAction owner;
    public final RadioFragmentAction handler;
    public final RadioFragmentAction onFavoritesChanged;
    public final RadioFragmentAction onFavoriteAdded;
    public final RadioActionHandler2 extras;

    public FavoriteGenreActions(RadioFragmentAction owner, RadioFragmentAction handler,
            RadioFragmentAction onFavoritesChanged, RadioFragmentAction onFavoriteAdded, RadioActionHandler2 extras) {
        this.owner = owner;
        this.handler = handler;
        this.onFavoritesChanged = onFavoritesChanged;
        this.onFavoriteAdded = onFavoriteAdded;
        this.extras = extras;
    }
}
