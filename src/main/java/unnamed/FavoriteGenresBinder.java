package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The radio genre screen's favourite genre chips and Your Library list
 * (RadioGenreFragment.updateFavoriteGenres, updateVisibility): the sources it reads, set one by
 * one after construction. kind is the number the screen passes.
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

    /**
     * Fills the Your Library list (RadioLibraryAdapter) from the screen's lists: the favourite
     * stations, the recently played ones unless the screen hides them, then the saved playlist
     * sections. Which of the list's views show is TabModeUiUpdater's work.
     */
    public final void updateVisibility() {
        RadioGenreFragment fragment = ((RadioFragmentAction) favoritesAdapterSource).fragment;
        RadioLibraryAdapter adapter = fragment.favoritesAdapter;
        if (adapter == null) {
            return;
        }
        List featured = (List) ((FragmentPropertyGetter) genresSource).invoke();
        List related = (List) ((FragmentPropertyGetter) favoriteStationsSource).invoke();
        List playlists = (List) ((FragmentPropertyGetter) chipsVisibleSource).invoke();
        ArrayList sections = new ArrayList<>();
        if (!featured.isEmpty()) {
            sections.add(new RadioLibraryStationSection("favorites", "Favorites", new ArrayList<>(featured), -1L,
                    featured.size()));
        }
        if (!related.isEmpty() && !fragment.hideRecentlyPlayed) {
            sections.add(new RadioLibraryStationSection("recently_played", "Recently Played", new ArrayList<>(related),
                    -1L, related.size()));
        }
        sections.addAll(playlists);
        adapter.setSections(sections);
    }
}
