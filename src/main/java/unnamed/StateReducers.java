package unnamed;

/**
 * The reducer of the podcast browse state: each change replaces one part of SearchViewState and
 * keeps the others.
 */
public final class StateReducers {
    private StateReducers() {
    }

    /**
     * RecordChanged replaces the record and StateUpdateLambda the search and loading state. Any
     * other change leaves the state as it is.
     */
    public static SearchViewState reduceStationState(SearchViewState state, Object change) {
        if (change instanceof RecordChanged) {
            return new SearchViewState(((RecordChanged) change).record, state.searchState, state.browseState);
        }
        if (change instanceof StateUpdateLambda) {
            return new SearchViewState(state.record, ((StateUpdateLambda) change).uiState, state.browseState);
        }
        return state;
    }
}
