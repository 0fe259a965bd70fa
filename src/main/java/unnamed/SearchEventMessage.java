package unnamed;

/**
 * A search event that shows a notice.
 */
public final class SearchEventMessage {
    public final SearchNotice notice;

    public SearchEventMessage(SearchNotice notice) {
        this.notice = notice;
    }
}
