package unnamed;

/**
 * Sets the search query as typed.
 */
public final class UpdateQueryAction {
    public final String query;

    public UpdateQueryAction(String query) {
        this.query = query;
    }
}
