package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A confirmed removal of a favourite genre: from a genre row (mode 1) or a favourite chip (mode
 * 0). The favourite leaves the saved list and the screen follows the change.
 */
public final class FavoriteActionCallback implements Runnable {
    public final RadioGenreViewModel viewModel;
    public final FavoriteGenre favorite;
    public final FavoriteGenreActions actions;
    public final int mode;

    public FavoriteActionCallback(RadioGenreViewModel viewModel, FavoriteGenre favorite, FavoriteGenreActions actions,
            int mode) {
        this.viewModel = viewModel;
        this.favorite = favorite;
        this.actions = actions;
        this.mode = mode;
    }

    @Override
    public final void run() {
        ArrayList favorites = new ArrayList<>((Collection) viewModel.getUiState().favoriteGenres);
        int index = RadioGenreViewModel.indexOfPath(favorite.path(), favorites);
        if (index < 0) {
            return;
        }
        favorites.remove(index);
        viewModel.saveFavorites(favorites);
        actions.onFavoritesChanged.invoke();
    }
}
