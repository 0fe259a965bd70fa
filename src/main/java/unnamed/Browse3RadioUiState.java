/*
 * Holds the radio browse screen's selection in final fields. The constructor takes sixteen values
 * and fills every alias field from them, so an alias always holds the same value as its source
 * field. copy builds the next state from an old one and a keep-mask, and because it goes through
 * the constructor, the aliases, id and queue fields are worked out again each time. equals,
 * hashCode and toString read only the sixteen constructor values; the aliases follow from them and
 * add nothing.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The Browse3 radio screen's selection (Browse3RadioBrowseState.uiState): layout and sort of the
 * browse and search lists, the source tab and category, the market, the personal source, the
 * sub-filter and mood, the chips picked on each source tab and the destination the screen was
 * opened for. SearchStateHolder builds the first one; the presenter's intents copy it.
 */
public final class Browse3RadioUiState {
    public final DisplayMode viewMode;
    public final SortMode sortMode;
    public final DisplayMode searchViewMode;
    public final SortMode searchSortMode;
    public final CategoryKind sourceType;
    public final MusicCategory category;
    public final String country;
    public final String language;
    public final boolean localMode;
    /**
     * While this is set, refreshMoodSnapshot loads no mood snapshot, because it reads this value
     * through playlistSource.
     */
    public final PlaylistSource personalSource;
    public final Long playlistId;
    public final List items;
    /**
     * The sub-filter id. "__all__" makes the mood snapshot rank every row. Any other id must be
     * one the current source offers, or findFilter returns null and no mood snapshot is loaded.
     */
    public final String subFilter;
    /**
     * Null means no mood is picked, and refreshMoodSnapshot then launches nothing.
     */
    public final DownloadSource mood;
    public final Map chipSelections;
    /**
     * Must not be null: the constructor reads its queue source type, genre id and sub-genre id.
     */
    public final RadioNavigationConfigState destination;

    /** The same values under the names the browse helpers read. */
    public final CategoryKind kind;
    public final MusicCategory musicCategory;
    public final PlaylistSource playlistSource;
    public final PlaylistSource playlist;
    public final PlaylistSource source;
    public final PlaylistSource pendingKey;
    public final String filterKey;
    public final String subFilterQuery;
    public final DownloadSource moodKey;
    public final DownloadSource downloadSource;
    public final DisplayMode displayMode;
    /** The personal source shown instead of the browse rows, or null. */
    public final PlaylistSource detail;
    /** The id of the selected category. */
    public final String id;
    public final MusicCategory currentCategory;
    /** The destination's queue source type, genre id and sub-genre id (MoodPlayController's queue source). */
    public final String lastPlayed;
    public final String favorites;
    public final String history;

    /**
     * Stores the arguments as given and derives every other field from them. Nothing is checked or
     * copied, so the list and map passed in are the ones held.
     */
    public Browse3RadioUiState(DisplayMode viewMode, SortMode sortMode, DisplayMode searchViewMode, SortMode searchSortMode,
            CategoryKind sourceType, MusicCategory category, String country, String language, boolean localMode,
            PlaylistSource personalSource, Long playlistId, List items, String subFilter, DownloadSource mood,
            Map chipSelections, RadioNavigationConfigState destination) {
        this.viewMode = viewMode;
        this.sortMode = sortMode;
        this.searchViewMode = searchViewMode;
        this.searchSortMode = searchSortMode;
        this.sourceType = sourceType;
        this.category = category;
        this.country = country;
        this.language = language;
        this.localMode = localMode;
        this.personalSource = personalSource;
        this.playlistId = playlistId;
        this.items = items;
        this.subFilter = subFilter;
        this.mood = mood;
        this.chipSelections = chipSelections;
        this.destination = destination;
        this.kind = sourceType;
        this.musicCategory = category;
        this.playlistSource = personalSource;
        this.playlist = personalSource;
        this.source = personalSource;
        this.pendingKey = personalSource;
        this.filterKey = subFilter;
        this.subFilterQuery = subFilter;
        this.moodKey = mood;
        this.downloadSource = mood;
        this.displayMode = viewMode;
        this.detail = personalSource;
        // Null when no category is set, rather than failing.
        this.id = category != null ? category.id : null;
        this.currentCategory = category;
        this.lastPlayed = destination.queueSourceType;
        this.favorites = destination.queueGenreId;
        this.history = destination.queueSubGenreId;
    }

    /**
     * Each set bit of mask keeps that field of state (bit 0 viewMode … bit 15 destination) and
     * ignores the value passed for it.
     */
    public static Browse3RadioUiState copy(Browse3RadioUiState state, DisplayMode viewMode, SortMode sortMode,
            DisplayMode searchViewMode, SortMode searchSortMode, CategoryKind sourceType, MusicCategory category,
            String country, String language, boolean localMode, PlaylistSource personalSource, Long playlistId,
            List items, String subFilter, DownloadSource mood, Map chipSelections,
            RadioNavigationConfigState destination, int mask) {
        // Example: to change only the mood, pass the new mood and mask 57343, which is 65535 minus
        // 8192 (bit 13). Every other argument is then ignored, so null or false can be passed for
        // it. With mask 0 every passed value is used; with 65535 the result holds all the old
        // values.
        return new Browse3RadioUiState(
                (mask & 1) != 0 ? state.viewMode : viewMode,
                (mask & 2) != 0 ? state.sortMode : sortMode,
                (mask & 4) != 0 ? state.searchViewMode : searchViewMode,
                (mask & 8) != 0 ? state.searchSortMode : searchSortMode,
                (mask & 16) != 0 ? state.sourceType : sourceType,
                (mask & 32) != 0 ? state.category : category,
                (mask & 64) != 0 ? state.country : country,
                (mask & 128) != 0 ? state.language : language,
                (mask & 256) != 0 ? state.localMode : localMode,
                (mask & 512) != 0 ? state.personalSource : personalSource,
                (mask & 1024) != 0 ? state.playlistId : playlistId,
                (mask & 2048) != 0 ? state.items : items,
                (mask & 4096) != 0 ? state.subFilter : subFilter,
                (mask & 8192) != 0 ? state.mood : mood,
                (mask & 16384) != 0 ? state.chipSelections : chipSelections,
                (mask & 32768) != 0 ? state.destination : destination);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null.
        if (!(other instanceof Browse3RadioUiState)) {
            return false;
        }
        Browse3RadioUiState that = (Browse3RadioUiState) other;
        // viewMode, sortMode, searchViewMode, searchSortMode, sourceType, personalSource and mood
        // are compared by reference. The rest use Objects.equals, which treats two nulls as equal.
        // The alias fields are left out since they mirror these.
        return viewMode == that.viewMode && sortMode == that.sortMode && searchViewMode == that.searchViewMode
                && searchSortMode == that.searchSortMode && sourceType == that.sourceType
                && Objects.equals(category, that.category) && Objects.equals(country, that.country)
                && Objects.equals(language, that.language) && localMode == that.localMode
                && personalSource == that.personalSource && Objects.equals(playlistId, that.playlistId)
                && Objects.equals(items, that.items) && Objects.equals(subFilter, that.subFilter)
                && mood == that.mood && Objects.equals(chipSelections, that.chipSelections)
                && Objects.equals(destination, that.destination);
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen values that equals compares, so a field added to one must be
        // added to the other. localMode is boxed for Objects.hash.
        return Objects.hash(viewMode, sortMode, searchViewMode, searchSortMode, sourceType, category, country,
                language, localMode, personalSource, playlistId, items, subFilter, mood, chipSelections, destination);
    }

    @Override
    public String toString() {
        // Prints only the sixteen constructor values, in constructor order.
        return "Browse3RadioUiState(viewMode=" + viewMode + ", sortMode=" + sortMode + ", searchViewMode="
                + searchViewMode + ", searchSortMode=" + searchSortMode + ", sourceType=" + sourceType
                + ", category=" + category + ", country=" + country + ", language=" + language + ", localMode="
                + localMode + ", personalSource=" + personalSource + ", playlistId=" + playlistId + ", items="
                + items + ", subFilter=" + subFilter + ", mood=" + mood + ", chipSelections=" + chipSelections
                + ", destination=" + destination + ")";
    }
}
