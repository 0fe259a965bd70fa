package unnamed;

import java.util.Objects;

/**
 * The whole state of the podcast browse screen, held by BrowseViewModel2's state store: the browse
 * record (what is shown and how), the search and loading state, and the search field's state.
 * StateReducers.reduceStationState makes each next value.
 */
public final class SearchViewState implements SelectionUiState {
    public final PodcastRecord record;
    public final SearchUiState searchState;
    public final PodcastBrowseSearchState browseState;

    public SearchViewState(PodcastRecord record, SearchUiState searchState, PodcastBrowseSearchState browseState) {
        this.record = record;
        this.searchState = searchState;
        this.browseState = browseState;
    }

    /** The selected source: the search state's source key (the source-load timeout checks it). */
    @Override
    public SelectionKey getSelection() {
        return new SelectionKey(searchState.sourceKey);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchViewState)) {
            return false;
        }
        SearchViewState s = (SearchViewState) other;
        return Objects.equals(record, s.record) && Objects.equals(searchState, s.searchState) && Objects.equals(browseState, s.browseState);
    }

    @Override
    public int hashCode() {
        return Objects.hash(record, searchState, browseState);
    }

    @Override
    public String toString() {
        return "SearchViewState(record=" + record + ", searchState=" + searchState + ", browseState=" + browseState + ")";
    }
}
