package unnamed;

/** A show or episode was added to or removed from the favourites. */
public final class FavoriteChanged implements PodcastBrowseUiEffect {
    public final FavoriteResult result;

    public FavoriteChanged(FavoriteResult result) {
        this.result = result;
    }
}
