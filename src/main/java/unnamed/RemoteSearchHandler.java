/*
 * Drives a remote search session for a browse screen. It reads the browse state from
 * sessionProvider, cast to Browse3RadioBrowseState, sends events through sendEvent and internal
 * actions through sendInternal, and records feedback on remoteController. Ending a session runs
 * finishFeedback first and then restores search with the saved query and tab.
 */
package unnamed;

public final class RemoteSearchHandler {
    /**
     * Counts recordFeedback calls, including those made through finishFeedback and setValue; it
     * only grows.
     */
    public long feedbackCount;
    public final StateSource sessionProvider;
    public final ActionDispatcher sendEvent;
    public final ActionDispatcher sendInternal;
    public final KeyedJobScope remoteController;
    /**
     * The three default fields are filled from singletons in the constructor, not from its
     * arguments.
     */
    public final DefaultSearchState defaultStateA;
    public final ZeroArgAction defaultStateB;
    public final ZeroArgAction defaultStateC;
    /** sessionProvider and sendInternal again, under the names the browse lambdas read. */
    public final StateSource state;
    public final StateSource store;
    public final ActionDispatcher onEvent;
    public final ActionDispatcher onAction;
    public final ActionDispatcher onSignal;
    public final ActionDispatcher queryEvents;
    public final KeyedJobScope tracker;

    public RemoteSearchHandler(StateSource sessionProvider, ActionDispatcher sendEvent, ActionDispatcher sendInternal, KeyedJobScope remoteController) {
        DefaultSearchState stateA = DefaultSearchState.INSTANCE;
        DefaultBackAction stateB = DefaultBackAction.INSTANCE;
        UptimeMillisSupplier stateC = UptimeMillisSupplier.UPTIME_MILLIS;
        // Fails fast with a NullPointerException on a null remoteController; the other arguments
        // are not checked.
        remoteController.getClass();
        this.sessionProvider = sessionProvider;
        this.sendEvent = sendEvent;
        this.sendInternal = sendInternal;
        this.remoteController = remoteController;
        this.defaultStateA = stateA;
        this.defaultStateB = stateB;
        this.defaultStateC = stateC;
        this.state = sessionProvider;
        this.store = sessionProvider;
        this.onEvent = sendInternal;
        this.onAction = sendInternal;
        this.onSignal = sendInternal;
        this.queryEvents = sendInternal;
        this.tracker = remoteController;
    }

    /**
     * Always sends the new query as ChangeSearchQuery on sendEvent; with withCount it then sends
     * CountQuery(count, 0) and BrowseQueryMapper(21) on sendInternal, in that order.
     */
    public void sendSearchResult(String query, long count, boolean withCount) {
        ChangeSearchQuery event = new ChangeSearchQuery(query);
        this.sendEvent.invoke(event);
        if (withCount) {
            CountQuery countQuery = new CountQuery(count, 0);
            ActionDispatcher sender = this.sendInternal;
            sender.invoke(countQuery);
            sender.invoke(new BrowseQueryMapper(21));
        }
    }

    /**
     * Increments the counter and selects RemoteSearchFeedback on every call; the Hide overlay
     * event with empty text is emitted only when hide is true.
     */
    public void recordFeedback(boolean hide) {
        this.feedbackCount += 1L;
        KeyedJobScope scope = this.remoteController;
        scope.getClass();
        scope.select(PickerOption.RemoteSearchFeedback);
        if (hide) {
            SearchFeedbackAction feedback = new SearchFeedbackAction(new RadioRemoteSearchFeedbackEvent(SearchOverlayState.Hide, ""));
            scope.events.emit(feedback);
        }
    }

    /**
     * With hide, feedback is recorded first; BrowseQueryMapper(23) is sent in both cases.
     */
    public void finishFeedback(boolean hide) {
        if (hide) {
            recordFeedback(true);
        }
        BrowseQueryMapper action = new BrowseQueryMapper(23);
        this.sendInternal.invoke(action);
    }

    /** The search session ends: its feedback finishes and it closes, keeping its query and tab. */
    public void endSession(boolean hide) {
        finishFeedback(hide);
        // The state is read after finishFeedback has sent its actions, and false is passed as the
        // third saved-state value.
        BrowseSearchState search = getSearchState();
        this.sendEvent.invoke(new RestoreSearch(new SearchSavedState(search.query, search.tab, false)));
    }

    /** The presenter's cancelRemoteSearchFeedbackTimers: the same as recordFeedback. */
    public void setValue(boolean hide) {
        recordFeedback(hide);
    }

    /** The same as hasValidQuery. */
    public boolean isActive() {
        return hasValidQuery();
    }

    /**
     * A query counts only when the search flag is set and the trimmed query has at least two
     * characters: " a " trims to "a" and fails, "ab" passes.
     */
    public boolean hasValidQuery() {
        Browse3RadioBrowseState state = (Browse3RadioBrowseState) this.sessionProvider.get();
        Browse3RadioTransientUiState transientState = state.transientUiState;
        BrowseSearchState search = state.search;
        boolean enabled = search.flag;
        String query = search.query;
        return enabled && StringUtils.trim(query).toString().length() >= 2;
    }

    /**
     * True only on the REMOTE tab when the trimmed query and the pending remote query both equal
     * the normalized argument and a remote search is in flight.
     */
    public boolean isRemoteStation(String query) {
        String normalized = CommonUtils2.normalize(query, query);
        Browse3RadioBrowseState state = (Browse3RadioBrowseState) this.sessionProvider.get();
        BrowseSearchState search = state.search;
        Browse3RadioTransientUiState transientState = state.transientUiState;
        return search.tab == TabKind.REMOTE && PlaybackUtils.objectsEqual(StringUtils.trim(search.query).toString(), normalized) && transientState.pendingRemoteSearchQuery.equals(normalized) && transientState.remoteSearchInFlight;
    }

    /** The same as getSearchState. */
    public BrowseSearchState getSearchInput() {
        return getSearchState();
    }

    public BrowseSearchState getSearchState() {
        return ((Browse3RadioBrowseState) this.sessionProvider.get()).search;
    }


}
