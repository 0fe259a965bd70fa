package unnamed;

/**
 * A podcast browse state change that replaces the search part of the state (SearchViewState's
 * uiState) with the given one.
 */
public final class StateUpdateLambda {
    public final SearchUiState uiState;

    public StateUpdateLambda(SearchUiState uiState) {
        this.uiState = uiState;
    }
}
