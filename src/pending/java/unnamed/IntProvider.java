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
                // A leaf was just opened in genreContentContainer: the list hides behind it.
                fragment.updateLeafVisibility();
                return Unit.INSTANCE;
            case 16:
                // showGenreCategories moved to the top list: the section titles follow the tab.
                fragment.updateSectionTitles();
                return Unit.INSTANCE;
            case 25:
                // The empty message is worked out again for the new tab.
                fragment.updateEmptyState();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
