package unnamed;

/**
 * The action of a Browse3RadioRemoteSearchDecision. No code of the program builds such a decision
 * (Browse3Presenter.applyRemoteSearchRequest is not in the first commit), so its values are unknown.
 */
public enum RemoteSearchAction {
}
