package unnamed;

/**
 * Immutable snapshot of the radio browse screen. Equality and hash cover all four parts, so a
 * change to any one of them gives a state that compares unequal.
 */
public final class Browse3RadioBrowseState {

    public final SelectionState uiState;

    public final Browse3RadioTransientUiState transientUiState;

    /** uiState and transientUiState again, under the names the fragment's lambdas read. */
    public final SelectionState selection;

    public final Browse3RadioTransientUiState transientState;

    /** uiState again, under the name the Kotlin loaders read. */
    public final SelectionState ui;

    public final PersonalUiState dataState;

    public final BrowseSearchState search;

    public Browse3RadioBrowseState(
            SelectionState uiState,
            Browse3RadioTransientUiState transientUiState,
            PersonalUiState dataState,
            BrowseSearchState search) {
        this.uiState = uiState;
        this.transientUiState = transientUiState;
        this.selection = uiState;
        this.transientState = transientUiState;
        this.ui = uiState;
        this.dataState = dataState;
        this.search = search;
    }

    /**
     * Each set bit in mask keeps that field from state and ignores the argument passed: 1 is
     * uiState, 2 is transientUiState, 4 is dataState and 8 is search. For example, mask 5 keeps
     * uiState and dataState and takes the other two as given.
     */
    public static Browse3RadioBrowseState copy$default(Browse3RadioBrowseState state, SelectionState uiState, Browse3RadioTransientUiState transientUiState, PersonalUiState dataState, BrowseSearchState search, int mask) {
        if ((mask & 1) != 0) {
            uiState = state.uiState;
        }

        if ((mask & 2) != 0) {
            transientUiState = state.transientUiState;
        }

        if ((mask & 4) != 0) {
            dataState = state.dataState;
        }

        if ((mask & 8) != 0) {
            search = state.search;
        }

        return new Browse3RadioBrowseState(uiState, transientUiState, dataState, search);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Browse3RadioBrowseState)) {
            return false;
        }
        Browse3RadioBrowseState that = (Browse3RadioBrowseState) other;
        // All four fields are expected to be non-null; a null field throws here and in hashCode.
        return uiState.equals(that.uiState)
                && transientUiState.equals(that.transientUiState)
                && dataState.equals(that.dataState)
                && search.equals(that.search);
    }

    @Override
    public int hashCode() {
        int result = uiState.hashCode();
        result = 31 * result + transientUiState.hashCode();
        result = 31 * result + dataState.hashCode();
        result = 31 * result + search.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Browse3RadioBrowseState(uiState=" + uiState
                + ", transientUiState=" + transientUiState
                + ", dataState=" + dataState
                + ", search=" + search + ")";
    }
}
