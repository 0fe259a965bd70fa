package unnamed;

/**
 * Browse3Presenter's category browse helper (Browse3FactoryFunction case 5): it reads the browse
 * state through its StateSource and acts through the presenter's onIntent, dispatchTransientResult,
 * clearSubFilterState and requestScrollToTop steps and the remote search's mood selection steps.
 */
public final class CategoryBrowseHandler {
    public final StateSource stateSource;
    public final OneArgFunction onIntent;
    public final OneArgFunction dispatchTransientResult;
    public final OneArgFunction clearSubFilterState;
    public final OneArgFunction requestScrollToTop;
    public final OneArgFunction markMoodSelectionStarted;
    public final ZeroArgAction clearMoodSearchResultLogKey;
    /** stateSource and the steps again, under the names the browse lambdas read. */
    public final StateSource source;
    public final OneArgFunction actionDispatcher;
    public final OneArgFunction selectDispatcher;
    public final OneArgFunction keyDispatcher;

    public CategoryBrowseHandler(StateSource stateSource, OneArgFunction onIntent, OneArgFunction dispatchTransientResult, OneArgFunction clearSubFilterState, OneArgFunction requestScrollToTop, OneArgFunction markMoodSelectionStarted, ZeroArgAction clearMoodSearchResultLogKey) {
        this.stateSource = stateSource;
        this.onIntent = onIntent;
        this.dispatchTransientResult = dispatchTransientResult;
        this.clearSubFilterState = clearSubFilterState;
        this.requestScrollToTop = requestScrollToTop;
        this.markMoodSelectionStarted = markMoodSelectionStarted;
        this.clearMoodSearchResultLogKey = clearMoodSearchResultLogKey;
        this.source = stateSource;
        this.actionDispatcher = dispatchTransientResult;
        this.selectDispatcher = onIntent;
        this.keyDispatcher = requestScrollToTop;
    }

    /** The presenter's clearSubFilterState: resetSelection also sets the sub-filter back to all. */
    public final void setFlag(boolean resetSelection) {
        clearSubFilterState.invoke(Boolean.valueOf(resetSelection));
    }

    /** The same as setFlag. */
    public final void setValue(boolean resetSelection) {
        setFlag(resetSelection);
    }

    /**
     * Selects category unless it is already selected, as the presenter's method of the same name
     * does through these steps; a new selection starts a new browse generation. Returns whether the
     * category changed.
     */
    public final boolean selectCategoryForBrowseIfChanged(MusicCategory category) {
        if (category.id.equals(((Browse3RadioBrowseState) stateSource.get()).uiState.category.id)) {
            return false;
        }
        onIntent.invoke(new SelectCategory(category));
        dispatchTransientResult.invoke(new BrowseFunction("category", 5));
        return true;
    }
}
