package unnamed;

import kotlin.Unit;

/**
 * One class serves the genre screen's zero-argument callbacks; $id picks which. The binders also
 * read the fragment's fields through {@link #fragment}. Any other id does nothing and returns Unit.
 */
public final class IntProvider implements ZeroArgAction {
    public final RadioGenreFragment fragment;
    public final int $id;

    public IntProvider(RadioGenreFragment fragment, int id) {
        this.$id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        RadioGenreFragment fragment = this.fragment;
        switch (this.$id) {
            case 7:
                // The breadcrumb's label for the playlist library opened from the favorites tab.
                return "Playlists";
            case 8:
                return fragment.getChildFragmentManager();
            case 9:
            case 28:
                // A leaf was just opened in genreContentContainer: the list hides behind it.
                fragment.updateLeafVisibility();
                return Unit.INSTANCE;
            case 10:
            case 23:
                // The mini player's navigation and the library sections act only while the screen
                // has its views.
                return fragment.isAdded() && fragment.getView() != null;
            case 24:
                // Recently played opens as a playlist of the library (id -1).
                fragment.refreshBinder.playlistsAction.invoke(-1L, null, Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                // The favourites section's "view all" shows the favourites tab.
                fragment.selectTab(1);
                return Unit.INSTANCE;
            case 11:
            case 27:
                // The favourites open, or a playlist is about to: a genre leaf over the lists is closed.
                fragment.clearLeaf();
                return Unit.INSTANCE;
            case 13:
            case 14:
            case 15:
            case 20:
                return fragment;
            case 17:
                // Back to the genre root, whose genres load again.
                fragment.navigationStack.clear();
                fragment.navigationStack.add(fragment.rootEntry());
                fragment.clearLeaf();
                fragment.loadGenres();
                return Unit.INSTANCE;
            case 18:
                // A genre's stations open in genreContentContainer, over the genre list.
                if (fragment.genreRecyclerView != null) {
                    fragment.genreRecyclerView.setVisibility(android.view.View.GONE);
                }
                if (fragment.leafContainer != null) {
                    fragment.leafContainer.setVisibility(android.view.View.VISIBLE);
                }
                return Unit.INSTANCE;
            case 22:
                return fragment.getChildFragmentManager();
            case 4:
            case 16:
                // showGenreCategories moved to the top list: the section titles follow the tab.
                fragment.updateSectionTitles();
                return Unit.INSTANCE;
            case 6:
            case 25:
                // The empty message is worked out again for the new tab.
                fragment.updateEmptyState();
                return Unit.INSTANCE;
            case 29:
                // The tab the station rows were tapped on: 0 genres, 1 favourites, 2 the top list.
                return fragment.resolveTab(fragment.genreViewModel != null ? fragment.genreViewModel.getUiState() : null);
            default:
                return Unit.INSTANCE;
        }
    }
}
