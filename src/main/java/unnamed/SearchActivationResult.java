package unnamed;

/**
 * What starting a radio search did: the query, the activation state, whether the search tab was
 * switched, and the run request when a search can run.
 */
public final class SearchActivationResult {
    public final String query;
    public final Object activationState;
    public final boolean tabSwitched;
    public final RadioSearchRunRequest runRequest;

    public SearchActivationResult(String query, Object activationState, boolean tabSwitched, RadioSearchRunRequest runRequest) {
        this.query = query;
        this.activationState = activationState;
        this.tabSwitched = tabSwitched;
        this.runRequest = runRequest;
    }
}
