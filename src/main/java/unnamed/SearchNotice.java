package unnamed;

/**
 * A notice about a running search: its type and the query it is about.
 */
public final class SearchNotice {
    public final SearchNoticeType type;
    public final String query;

    public SearchNotice(SearchNoticeType type, String query) {
        this.type = type;
        this.query = query;
    }
}
