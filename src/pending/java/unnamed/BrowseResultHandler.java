package unnamed;

/**
 * Browse3Presenter's browse results helper (Browse3FactoryFunction case 6): it reads the browse
 * state through its StateSource and hands results back through the presenter's onIntent,
 * dispatchTransientResult and dispatchDataResult steps, in the presenter's job scope.
 */
public final class BrowseResultHandler {
    public final StateSource stateSource;
    public final OneArgFunction onIntent;
    public final OneArgFunction dispatchTransientResult;
    public final OneArgFunction dispatchDataResult;
    public final oy scope;
    public final Object dataStore;

    public BrowseResultHandler(StateSource stateSource, OneArgFunction onIntent, OneArgFunction dispatchTransientResult, OneArgFunction dispatchDataResult, oy scope, Object dataStore) {
        this.stateSource = stateSource;
        this.onIntent = onIntent;
        this.dispatchTransientResult = dispatchTransientResult;
        this.dispatchDataResult = dispatchDataResult;
        this.scope = scope;
        this.dataStore = dataStore;
    }
}
