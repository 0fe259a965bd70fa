package unnamed;

/**
 * Submits a search query (a podcast browse intent; the view model keeps it as the submitted query).
 */
public final class SubmitQueryAction implements RemoteSearchResultSource {
    public final Object query;

    public SubmitQueryAction(Object query) {
        this.query = query;
    }
}
