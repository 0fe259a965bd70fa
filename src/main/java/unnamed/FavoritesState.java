package unnamed;

import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The state of the radio genre screen: where its genre navigation stands, what each tab lists
 * and which rows are loading. RadioGenreViewModel holds it in a state flow and replaces it with
 * copies.
 */
public final class FavoritesState {
    /** The genre open in the navigation, -1 at the top. */
    public final int genreId;
    public final int tab;
    /** The GenreEntry path from the root ("Genres") to the open genre. */
    public final List navigation;
    public final boolean genresLoading;
    public final List genreRows;
    public final String cacheKey;
    public final List genreStations;
    public final String leafKey;
    public final boolean topLoading;
    public final List topRows;
    public final List featured;
    public final List related;
    /** The saved station shelves. */
    public final List favorites;
    /** The paths of the favourite genres. */
    public final List favoriteGenres;
    public final boolean recentlyPlayedHidden;
    public final String selectedKey;

    public FavoritesState(int genreId, int tab, List navigation, boolean genresLoading, List genreRows, String cacheKey,
            List genreStations, String leafKey, boolean topLoading, List topRows, List featured, List related,
            List favorites, List favoriteGenres, boolean recentlyPlayedHidden, String selectedKey) {
        this.genreId = genreId;
        this.tab = tab;
        this.navigation = navigation;
        this.genresLoading = genresLoading;
        this.genreRows = genreRows;
        this.cacheKey = cacheKey;
        this.genreStations = genreStations;
        this.leafKey = leafKey;
        this.topLoading = topLoading;
        this.topRows = topRows;
        this.featured = featured;
        this.related = related;
        this.favorites = favorites;
        this.favoriteGenres = favoriteGenres;
        this.recentlyPlayedHidden = recentlyPlayedHidden;
        this.selectedKey = selectedKey;
    }

    /**
     * A copy with the given values; each field whose bit (1 << its position) is set in keep keeps
     * the state's own value instead. selectedKey is always kept.
     */
    public static FavoritesState copy(FavoritesState state, int genreId, int tab, List navigation, boolean genresLoading,
            List genreRows, String cacheKey, List genreStations, String leafKey, boolean topLoading, List topRows,
            List featured, List related, List favorites, List favoriteGenres, boolean recentlyPlayedHidden, int keep) {
        return new FavoritesState(
                (keep & 1) != 0 ? state.genreId : genreId,
                (keep & 2) != 0 ? state.tab : tab,
                (keep & 4) != 0 ? state.navigation : navigation,
                (keep & 8) != 0 ? state.genresLoading : genresLoading,
                (keep & 16) != 0 ? state.genreRows : genreRows,
                (keep & 32) != 0 ? state.cacheKey : cacheKey,
                (keep & 64) != 0 ? state.genreStations : genreStations,
                (keep & 128) != 0 ? state.leafKey : leafKey,
                (keep & 256) != 0 ? state.topLoading : topLoading,
                (keep & 512) != 0 ? state.topRows : topRows,
                (keep & 1024) != 0 ? state.featured : featured,
                (keep & 2048) != 0 ? state.related : related,
                (keep & 4096) != 0 ? state.favorites : favorites,
                (keep & 8192) != 0 ? state.favoriteGenres : favoriteGenres,
                (keep & 16384) != 0 ? state.recentlyPlayedHidden : recentlyPlayedHidden,
                state.selectedKey);
    }

    /**
     * Publishes on the flow the fields of values outside keep (the copy's own arguments) over the flow's current state,
     * by compare-and-set as MutableStateFlow.update does, so what another writer published meanwhile stays.
     */
    public static void publish(MutableStateFlow flow, FavoritesState values, int keep) {
        while (true) {
            FavoritesState current = (FavoritesState) flow.getValue();
            if (flow.compareAndSet(current, copy(current, values.genreId, values.tab, values.navigation, values.genresLoading,
                    values.genreRows, values.cacheKey, values.genreStations, values.leafKey, values.topLoading, values.topRows,
                    values.featured, values.related, values.favorites, values.favoriteGenres, values.recentlyPlayedHidden, keep))) {
                return;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoritesState)) {
            return false;
        }
        FavoritesState s = (FavoritesState) other;
        return genreId == s.genreId && tab == s.tab && Objects.equals(navigation, s.navigation)
                && genresLoading == s.genresLoading && Objects.equals(genreRows, s.genreRows)
                && Objects.equals(cacheKey, s.cacheKey) && Objects.equals(genreStations, s.genreStations)
                && Objects.equals(leafKey, s.leafKey) && topLoading == s.topLoading && Objects.equals(topRows, s.topRows)
                && Objects.equals(featured, s.featured) && Objects.equals(related, s.related)
                && Objects.equals(favorites, s.favorites) && Objects.equals(favoriteGenres, s.favoriteGenres)
                && recentlyPlayedHidden == s.recentlyPlayedHidden && Objects.equals(selectedKey, s.selectedKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(genreId, tab, navigation, genresLoading, genreRows, cacheKey, genreStations, leafKey, topLoading,
                topRows, featured, related, favorites, favoriteGenres, recentlyPlayedHidden, selectedKey);
    }

    @Override
    public String toString() {
        return "FavoritesState(genreId=" + genreId + ", tab=" + tab + ", navigation=" + navigation + ", selectedKey="
                + selectedKey + ")";
    }
}
