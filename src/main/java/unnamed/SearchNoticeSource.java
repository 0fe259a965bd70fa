package unnamed;

import kotlinx.coroutines.channels.SendChannel;

/**
 * A search that tells its screen, through events, when a query is still running after a while
 * and when it gave up.
 */
public interface SearchNoticeSource {
    /** The search's notices (SearchEventMessage). */
    SendChannel<Object> getEvents();

    /** The id of the search request in flight. */
    long getRequestId();

    /** Whether the search still waits for results of this query. */
    boolean isWaitingFor(String query);

    void setSearching(boolean searching);
}
