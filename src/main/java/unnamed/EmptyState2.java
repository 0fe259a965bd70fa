package unnamed;

/**
 * Empty-view states; local and remote no-match results and a remote failure are kept apart.
 */
public enum EmptyState2 {
    None,
    Hide,
    ShowLocalNoMatches,
    ShowRemoteNoMatches,
    ShowRemoteFailed
}
