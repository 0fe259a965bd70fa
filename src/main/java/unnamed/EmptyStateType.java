package unnamed;

/**
 * Message shown under a podcast search: none, hidden, no local match, remote search unavailable,
 * or no remote match.
 */
public enum EmptyStateType {
    None,
    Hide,
    ShowLocalNoMatches,
    ShowRemoteTemporarilyUnavailable,
    ShowRemoteNoMatches
}
