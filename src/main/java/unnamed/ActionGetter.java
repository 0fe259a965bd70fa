package unnamed;

import kotlin.Unit;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * One class serves the genre screen's zero-argument providers; $id picks which. Holder ids return
 * the fragment itself, whose fields the binders read through {@link #fragment}. Any other id does
 * nothing and returns Unit.
 */
public final class ActionGetter implements ZeroArgAction {
    public final RadioGenreFragment fragment;
    public final int $id;

    public ActionGetter(RadioGenreFragment fragment, int id) {
        this.$id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        RadioGenreFragment fragment = this.fragment;
        switch (this.$id) {
            case 6:
                return fragment.navigationStack;
            case 11:
            case 12:
                return fragment;
            case 4:
                return fragment.rootEntry();
            case 5:
                fragment.loadGenres();
                return Unit.INSTANCE;
            case 13:
                fragment.updateBreadcrumb();
                return Unit.INSTANCE;
            case 14:
                return fragment.currentGenreId();
            case 15:
                // The genre_id argument, -1 when there is none.
                return fragment.getArguments() != null ? fragment.getArguments().getInt("genre_id", -1) : -1;
            case 17:
                return fragment.isFavoritesTab();
            case 20:
                return fragment.genreRecyclerView;
            case 21:
                return fragment.topRecyclerView;
            case 22:
                return fragment.favoritesRecyclerView;
            case 23:
                return fragment.chipRecyclerView;
            case 24:
                return fragment.scrollTopButton;
            case 27:
                fragment.saveUiState();
                return Unit.INSTANCE;
            case 3:
            case 28:
                // GenreCategoryController opens a genre level only while the fragment is added.
                return fragment.isAdded();
            case 29:
                // The view exists from onCreateView until onDestroyView.
                return fragment.getView() != null;
            default:
                return Unit.INSTANCE;
        }
    }
}
