package unnamed;

/**
 * Submits a search query.
 */
public final class SubmitQueryAction {
    public final Object query;

    public SubmitQueryAction(Object query) {
        this.query = query;
    }
}
