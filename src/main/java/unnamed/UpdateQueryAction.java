package unnamed;

/**
 * Sets the search query as typed (a podcast browse intent).
 */
public final class UpdateQueryAction implements RemoteSearchResultSource {
    public final String query;

    public UpdateQueryAction(String query) {
        this.query = query;
    }
}
