package unnamed;

import kotlin.Unit;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * One class serves the genre screen's zero-argument callbacks; $id picks which. The binders also
 * read the fragment's fields through {@link #fragment}. Any other id does nothing and returns Unit.
 */
public final class ViewAction implements BooleanProvider {
    public final RadioGenreFragment fragment;
    public final int $id;

    public ViewAction(RadioGenreFragment fragment, int id) {
        this.$id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        RadioGenreFragment fragment = this.fragment;
        switch (this.$id) {
            case 13:
                // Pulling the list down loads the current genre level again.
                if (fragment.swipeRefreshLayout != null) {
                    fragment.swipeRefreshLayout.setOnRefreshListener(fragment::loadGenres);
                }
                return Unit.INSTANCE;
            case 14:
                fragment.updateBreadcrumb();
                return Unit.INSTANCE;
            case 15:
                return fragment.genreViewModel;
            case 25:
                if (fragment.swipeRefreshLayout != null) {
                    fragment.swipeRefreshLayout.setOnRefreshListener(null);
                }
                return Unit.INSTANCE;
            case 18:
                return fragment.isFavoritesTab();
            case 20:
                return fragment.currentTab;
            case 28:
                // The views of genre_list go with the view; onViewCreated binds them again.
                fragment.rootView = null;
                fragment.swipeRefreshLayout = null;
                fragment.breadcrumbTitleView = null;
                fragment.emptyView = null;
                fragment.chipRecyclerView = null;
                fragment.favoritesSectionTitle = null;
                fragment.favoritesRecyclerView = null;
                fragment.topSectionTitle = null;
                fragment.topRecyclerView = null;
                fragment.genresSectionTitle = null;
                fragment.genresSectionContainer = null;
                fragment.genreRecyclerView = null;
                fragment.leafContainer = null;
                return Unit.INSTANCE;
            case 2:
                // The activity the genre screen's adapters inflate and theme with.
                return (AppActivity) fragment.requireActivity();
            case 8:
                // The station selection count changed: the selection mode's title follows it.
                ((ListenerBundle) fragment.stateBinder).updateTitle();
                return Unit.INSTANCE;
            case 1:
                // The tab binder's loadState: the genre screen's tab (the genre chips show on tab 0).
                return fragment.genreViewModel.getUiState().tab;
            case 5:
                // The tab binder's tabState: the genre screen's current state.
                return fragment.genreViewModel.getUiState();
            case 0:
                // The view exists from onCreateView until onDestroyView.
                return fragment.getView() != null;
            default:
                return Unit.INSTANCE;
        }
    }
}
