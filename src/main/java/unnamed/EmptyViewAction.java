/*
 * Lists the actions for a list's empty view: none, hide, or a no-matches or failure message.
 */
package unnamed;

public enum EmptyViewAction {
    None,
    Hide,
    ShowLocalNoMatches,
    ShowRemoteNoMatches,
    ShowRemoteFailed
}
