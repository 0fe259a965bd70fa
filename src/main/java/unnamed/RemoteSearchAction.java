package unnamed;

/**
 * The action of a Browse3RadioRemoteSearchDecision (Browse3Presenter.applyRemoteSearchRequest): the query is searched
 * remotely, or it is too short and the pending remote search is cleared.
 */
public enum RemoteSearchAction {
    Search,
    Clear
}
