package unnamed;

/**
 * Browse3Presenter's browse results helper (Browse3FactoryFunction case 6): it reads the browse
 * state through its StateSource and hands results back through the presenter's onIntent,
 * dispatchTransientResult and dispatchDataResult steps, in the presenter's job scope.
 */
public final class BrowseResultMapper {
    public final StateSource stateSource;
    public final ActionDispatcher onIntent;
    public final ActionDispatcher dispatchTransientResult;
    public final ActionDispatcher dispatchDataResult;
    public final KeyedJobScope scope;
    public final Object dataStore;
    /** The state source and the two dispatchers again, under the names the browse lambdas read. */
    public final StateSource state;
    public final StateSource stateStore;
    public final ActionDispatcher dispatcher;
    public final ActionDispatcher actionDispatcher;
    public final KeyedJobScope tracker;
    public final KeyedJobScope scheduler;
    /** The screen's one-off events; a source switch that timed out is reported through them. */
    public final KeyedJobScope.Events callback;

    public BrowseResultMapper(StateSource stateSource, ActionDispatcher onIntent, ActionDispatcher dispatchTransientResult, ActionDispatcher dispatchDataResult, KeyedJobScope scope, Object dataStore) {
        this.stateSource = stateSource;
        this.onIntent = onIntent;
        this.dispatchTransientResult = dispatchTransientResult;
        this.dispatchDataResult = dispatchDataResult;
        this.scope = scope;
        this.dataStore = dataStore;
        this.state = stateSource;
        this.stateStore = stateSource;
        this.dispatcher = dispatchTransientResult;
        this.actionDispatcher = onIntent;
        this.tracker = scope;
        this.scheduler = scope;
        this.callback = scope.events;
    }

    /**
     * Forgets the category chip counts and the context they were counted for (ReceiverBoundFunction 0 at the top
     * category level, where no chip is counted): BrowseFunction 11 sets the context, MultiCaseFunction 5 the counts.
     */
    public final void reset() {
        dispatcher.invoke(new BrowseFunction(null, 11));
        dispatcher.invoke(new MultiCaseFunction(5, kotlin.collections.MapsKt.emptyMap()));
    }

    /** True while the switch to sourceKey that generation started is still pending. */
    public final boolean shouldNotify(int generation, String sourceKey) {
        Browse3RadioTransientUiState transientState = ((Browse3RadioBrowseState) stateSource.get()).transientUiState;
        return transientState.sourceSwitchGeneration == generation && sourceKey.equals(transientState.sourceSwitchPendingKey);
    }

    /**
     * reset() under the name a source switch calls it by (ActionInvoker2's beginSourceSwitch): the
     * helper's one resettable state is the chip counts and their context, counted again for the
     * new source.
     */
    public final void resetState() {
        reset();
    }

    /**
     * Whether the blank render of sourceKey is recovered (PageCountLoader, RadioActionHandler 24):
     * given whether loading is allowed, the busy flag, whether the key is the current one, the
     * paging row count and the visible child count: the current source, loadable and not busy, holds and draws no row.
     */
    public final boolean shouldRecover(String sourceKey, boolean canLoad, boolean busy, boolean isCurrent, int rowCount, int childCount) {
        return canLoad && !busy && isCurrent && rowCount == 0 && childCount == 0;
    }

    /** The transient state with its rows status set to loadState for sourceKey, with the reason given. */
    public static Browse3RadioTransientUiState applyLoadState(Browse3RadioTransientUiState state, LoadState loadState,
            String sourceKey, String reason) {
        return Browse3RadioTransientUiState.copy(state, 0, 0, loadState, sourceKey, reason, null, null, 0, 0, false,
                null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false,
                false, null, null, 0L, 0L, null, null, false, 0, -29, 255);
    }
}
