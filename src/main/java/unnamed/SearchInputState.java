package unnamed;

/**
 * What the search input does after a change: whether to keep the header and the results as they
 * are, whether the search is active, and the run request when a search starts.
 */
public final class SearchInputState {
    public final boolean keepHeader;
    public final boolean keepResults;
    public final boolean active;
    public final RadioSearchRunRequest runRequest;

    public SearchInputState(boolean keepHeader, boolean keepResults, boolean active, RadioSearchRunRequest runRequest) {
        this.keepHeader = keepHeader;
        this.keepResults = keepResults;
        this.active = active;
        this.runRequest = runRequest;
    }
}
